package com.dalbevia.frag_ment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalbevia.ad_apter.CatAdapter;
import com.dalbevia.items.ItemCategory;
import com.dalbevia.utils.Constants;
import com.dalbevia.utils.JsonUtils;
import com.galdelix.sayursayur.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The list of all categories (Constants.CATEGORY_URL), in the layout FragLatest uses.
 */
public class FragCategory extends Fragment {

    public RecyclerView recyclerView;
    ArrayList<ItemCategory> categories;
    private LinearLayout emptyView;
    private AVLoadingIndicatorView progressBar;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.row_recyclerview, container, false);

        categories = new ArrayList<>();
        emptyView = rootView.findViewById(R.id.lyt_not_found);
        progressBar = rootView.findViewById(R.id.progressBar);
        recyclerView = rootView.findViewById(R.id.vertical_courses_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (JsonUtils.isNetworkAvailable(getActivity())) {
            new CategoryDataTask().execute(Constants.CATEGORY_URL);
        }
        return rootView;
    }

    class CategoryDataTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... params) {
            return JsonUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String response) {
            progressBar.setVisibility(View.GONE);
            if (response != null) {
                try {
                    JSONArray jsonArray = new JSONObject(response).getJSONArray(Constants.ARRAY_NAME);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject catObj = jsonArray.getJSONObject(i);
                        ItemCategory objItem = new ItemCategory();
                        objItem.setCategoryId(catObj.getInt(Constants.CATEGORY_CID));
                        objItem.setCategoryName(catObj.getString(Constants.CATEGORY_NAME));
                        objItem.setCategoryImage(catObj.getString(Constants.CATEGORY_IMAGE));
                        categories.add(objItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            recyclerView.setAdapter(new CatAdapter(getActivity(), categories));
            emptyView.setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
