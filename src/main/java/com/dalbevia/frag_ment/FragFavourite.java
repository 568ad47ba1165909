package com.dalbevia.frag_ment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalbevia.ad_apter.MuviAdapterFav;
import com.dalbevia.dbase.HelpDB;
import com.dalbevia.items.ItemMovie;
import com.dalbevia.utils.ItemOffsetDecoration;
import com.galdelix.sayursayur.R;

import java.util.ArrayList;

/**
 * The favourites that Ac_Detail stores in HelpDB, read again each time the list is shown.
 */
public class FragFavourite extends Fragment {

    public RecyclerView recyclerView;
    private View emptyView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.row_recyclerview, container, false);
        emptyView = rootView.findViewById(R.id.lyt_not_found);
        recyclerView = rootView.findViewById(R.id.vertical_courses_list);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), getResources().getInteger(R.integer.number_of_column)));
        recyclerView.addItemDecoration(new ItemOffsetDecoration(getActivity(), R.dimen.item_offset));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ArrayList<ItemMovie> favourites = new HelpDB(getActivity()).getFavourites();
        recyclerView.setAdapter(new MuviAdapterFav(getActivity(), favourites));
        emptyView.setVisibility(favourites.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
