/*
 * Shows one grid of movies fetched from LATEST_URL. onCreateView sets up the grid with a column
 * count from resources and, when JsonUtils reports a network, starts LatestDataTask. The task
 * switches on a loading state, fetches the JSON off the main thread, parses its top-level array
 * into movies, then attaches a MuviAdapterHome. The empty view appears when the response is empty
 * or yields no items.
 */
package com.dalbevia.frag_ment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalbevia.ad_apter.MuviAdapterHome;
import com.dalbevia.items.ItemMovie;
import com.dalbevia.utils.Constants;
import com.dalbevia.utils.ItemOffsetDecoration;
import com.dalbevia.utils.JsonUtils;
import com.galdelix.sayursayur.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragLatest extends Fragment {

    public RecyclerView recyclerView;
    MuviAdapterHome adapter;
    ArrayList<ItemMovie> movies;
    /**
     * Shown for an empty response or zero parsed items; showLoading can hide it but never shows
     * it.
     */
    private LinearLayout emptyView;
    private AVLoadingIndicatorView progressBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.row_recyclerview, container, false);

        movies = new ArrayList<ItemMovie>();

        emptyView = rootView.findViewById(R.id.lyt_not_found);
        progressBar = rootView.findViewById(R.id.progressBar);
        recyclerView = rootView.findViewById(R.id.vertical_courses_list);
        // The column count is a resource integer, so it can vary with configuration qualifiers.
        int mColumnCount = getResources().getInteger(R.integer.number_of_column);
        // Tells RecyclerView that changes to the adapter's content do not change the list's own
        // size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), mColumnCount));
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        recyclerView.addItemDecoration(itemDecoration);
        // With no network, no task runs and no adapter is attached.
        if (JsonUtils.isNetworkAvailable(getActivity())) {
            new LatestDataTask().execute(Constants.LATEST_URL);
        }
        return rootView;
    }

    /**
     * Called once after parsing. The adapter wraps movies itself, and the empty view follows its
     * item count: 0 items shows it, 1 or more hides it.
     */
    private void setupAdapter() {
        adapter = new MuviAdapterHome(getActivity(), movies);
        recyclerView.setAdapter(adapter);
        if (adapter.getItemCount() == 0) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
    }

    /**
     * true shows only the progress indicator; false hides it and shows the grid, leaving the empty
     * view for the caller to settle.
     */
    private void showLoading(boolean isShow) {
        if (isShow) {
            progressBar.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    class LatestDataTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showLoading(true);
        }

        @Override
        protected String doInBackground(String... params) {
            return loadJson(params);
        }

        protected String loadJson(String[] params) {
            return JsonUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            parseResponse(s);
        }

        protected void parseResponse(String response) {
            // The base onPostExecute does nothing, so loading ends straight after.
            super.onPostExecute(response);
            showLoading(false);

            // A null or empty body shows the empty view without ever creating an adapter.
            if (response == null || response.length() == 0) {

                emptyView.setVisibility(View.VISIBLE);

            } else {

                try {
                    JSONObject mainJson = new JSONObject(response);
                    // Here ARRAY_NAME names a top-level array of movies, not an object of
                    // sections; no trailer is read.
                    JSONArray jsonArray = mainJson.getJSONArray(Constants.ARRAY_NAME);

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject objJson = jsonArray.getJSONObject(i);

                        ItemMovie objItem = new ItemMovie();
                        objItem.setId(objJson.getInt(Constants.CHANNEL_ID));
                        objItem.setChannelName(objJson.getString(Constants.CHANNEL_TITLE));
                        objItem.setChannelRating(objJson.getString(Constants.CHANNEL_RATING));
                        objItem.setQuality(objJson.getString(Constants.CHANNEL_QUALITY));
                        objItem.setImage(objJson.getString(Constants.CHANNEL_IMAGE));

                        movies.add(objItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Items parsed before the failure are kept; the toast takes its context from
                    // the grid.
                    Toast.makeText(recyclerView.getContext(), R.string.nodata, Toast.LENGTH_LONG).show();
                }

                // Also reached after a JSONException, so a partial list still shows, and zero
                // items brings up the empty view.
                setupAdapter();

            }
        }

    }

}
