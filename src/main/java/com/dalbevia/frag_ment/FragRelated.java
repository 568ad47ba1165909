/*
 * Shows a horizontal row of movies it is handed rather than fetched: newInstance stores the list
 * in the arguments bundle, and onCreateView reads it back and wraps it in a MuviAdapter. There is
 * no network call, loading state or empty view.
 */
package com.dalbevia.frag_ment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbevia.ad_apter.MuviAdapter;
import com.dalbevia.items.ItemMovie;
import com.dalbevia.utils.ItemOffsetDecoration;
import com.galdelix.sayursayur.R;

import java.util.ArrayList;

public class FragRelated extends Fragment {

    public RecyclerView recyclerView;
    MuviAdapter adapter;
    ArrayList<ItemMovie> relatedMovies;

    /**
     * The list goes into the arguments as a Serializable under "movies", so it is available again
     * when the fragment is recreated from its saved arguments.
     */
    public static FragRelated newInstance(ArrayList<ItemMovie> movies) {
        FragRelated simpleFragment = new FragRelated();
        Bundle args = new Bundle();
        args.putSerializable("movies", movies);
        simpleFragment.setArguments(args);
        return simpleFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.actfrag_related, container, false);
        // Needs the arguments that newInstance sets; the unchecked cast expects the same ArrayList
        // type stored there.
        relatedMovies = (ArrayList<ItemMovie>) getArguments().getSerializable("movies");

        recyclerView = rootView.findViewById(R.id.recycleView);
        recyclerView.setHasFixedSize(false);
        // Nested scrolling is off so the row does not take vertical scrolling from an enclosing
        // scroll view.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);

        // The adapter is attached at once, since the data is already present when the view is
        // built.
        adapter = new MuviAdapter(getActivity(), relatedMovies);
        recyclerView.setAdapter(adapter);

        return rootView;
    }

}
