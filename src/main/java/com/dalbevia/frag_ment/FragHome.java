/*
 * Builds the home screen: a scrollable page of horizontal movie rows, a category row and a slider,
 * all filled from one JSON request. onCreateView binds the views, gives each row an empty backing
 * list and a horizontal layout, starts HomeDataTask when JsonUtils reports a network, and wires
 * the section titles to open fuller listing screens. The task hides the page behind a progress
 * indicator, fetches the text off the main thread, then parses each section of the response into
 * the backing lists. Only after that does setupAdapters attach adapters and the slider, so the
 * rows have no adapters until the response has been handled.
 */
package com.dalbevia.frag_ment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbevia.ad_apter.CatItemAdapter;
import com.dalbevia.ad_apter.MuviAdapterHome;
import com.dalbevia.items.ItemCategory;
import com.dalbevia.items.ItemMovie;
import com.dalbevia.items.ItemSlide;
import com.dalbevia.utils.Constants;
import com.dalbevia.utils.ItemOffsetDecoration;
import com.dalbevia.utils.JsonUtils;
import com.galdelix.sayursayur.Ac_Category;
import com.galdelix.sayursayur.Ac_More;
import com.galdelix.sayursayur.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragHome extends Fragment{

    /**
     * Filled by parseResponse from the slider array and handed to FragSlider; if it stays empty,
     * no slider fragment is added.
     */
    ArrayList<ItemSlide> sliderItems;
    /**
     * The hosting activity's support manager, not a child manager, so the slider goes into
     * ContainerSlider through the activity's own transactions.
     */
    private FragmentManager fragmentManager;

    /**
     * One row per section; each gets its adapter only in setupAdapters, after the response is
     * parsed.
     */
    RecyclerView latestList, featuredList, actionList, romanticList, scifiList, categoryList, animeList;
    MuviAdapterHome latestAdapter,featuredAdapter,actionAdapter,romanticAdapter,scifiAdapter,animeAdapter;
    CatItemAdapter  categoryAdapter;
    /**
     * Backing lists for the rows. onCreateView creates them fresh each time and parseResponse only
     * ever appends to them, so a rebuilt view starts empty rather than repeating items.
     */
    ArrayList<ItemMovie> latestMovies;
    ArrayList<ItemMovie> featuredMovies;
    ArrayList<ItemMovie> actionMovies;
    ArrayList<ItemMovie> romanticMovies;
    ArrayList<ItemMovie> scifiMovies;
    ArrayList<ItemMovie> animeMovies;
    ArrayList<ItemCategory> categoryItems;

    /**
     * Hidden while HomeDataTask runs and shown again when its result comes back, so the
     * half-filled rows are never on screen.
     */
    private NestedScrollView scrollView;
    private AVLoadingIndicatorView progressBar;
    private static String apiKey = "EXAMPLE";
    /**
     * Section titles that double as links to the full listing for their row.
     */
    TextView textLatest, textPopular, textAction, textRomance, textScifi, textAnime;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.actfrag_home, container, false);

        scrollView = rootView.findViewById(R.id.scrollView);
        progressBar = rootView.findViewById(R.id.progressBar);
        textLatest = rootView.findViewById(R.id.textLatest);
        textPopular = rootView.findViewById(R.id.textPopular);
        textAction = rootView.findViewById(R.id.textAction);
        textRomance = rootView.findViewById(R.id.textRomance);
        textScifi = rootView.findViewById(R.id.textScifi);
        textAnime = rootView.findViewById(R.id.textAnime);

        latestList = rootView.findViewById(R.id.rv_latest);
        featuredList = rootView.findViewById(R.id.rv_featured);
        actionList = rootView.findViewById(R.id.rv_action);
        romanticList = rootView.findViewById(R.id.rv_romantic);
        scifiList = rootView.findViewById(R.id.rv_scfi);
        animeList = rootView.findViewById(R.id.rv_anime);
        categoryList = rootView.findViewById(R.id.rv_category);

        // New empty lists on every view creation. The adapters later wrap these same instances, so
        // the lists must exist before the task's result is parsed.
        categoryItems = new ArrayList<>();
        latestMovies = new ArrayList<>();
        featuredMovies = new ArrayList<>();
        sliderItems = new ArrayList<>();
        actionMovies = new ArrayList<>();
        romanticMovies = new ArrayList<>();
        scifiMovies = new ArrayList<>();
        animeMovies = new ArrayList<>();

        fragmentManager = getActivity().getSupportFragmentManager();

        // Each row scrolls sideways inside the page's NestedScrollView; nested scrolling is off so
        // vertical drags go to the outer scroll view instead of the row.
        latestList.setHasFixedSize(false);
        latestList.setNestedScrollingEnabled(false);
        latestList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // One decoration instance, built from the item_offset dimension, is added to all seven
        // lists, so every row gets the same decoration.
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.item_offset);
        latestList.addItemDecoration(itemDecoration);

        featuredList.setHasFixedSize(false);
        featuredList.setNestedScrollingEnabled(false);
        featuredList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        featuredList.addItemDecoration(itemDecoration);

        actionList.setHasFixedSize(false);
        actionList.setNestedScrollingEnabled(false);
        actionList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        actionList.addItemDecoration(itemDecoration);

        romanticList.setHasFixedSize(false);
        romanticList.setNestedScrollingEnabled(false);
        romanticList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        romanticList.addItemDecoration(itemDecoration);

        scifiList.setHasFixedSize(false);
        scifiList.setNestedScrollingEnabled(false);
        scifiList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        scifiList.addItemDecoration(itemDecoration);

        animeList.setHasFixedSize(false);
        animeList.setNestedScrollingEnabled(false);
        animeList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        animeList.addItemDecoration(itemDecoration);

        // The category row is set up like the movie rows but later gets a CatItemAdapter over
        // categoryItems.
        categoryList.setHasFixedSize(false);
        categoryList.setNestedScrollingEnabled(false);
        categoryList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        categoryList.addItemDecoration(itemDecoration);

        // Without a network the task never starts: a toast is shown, the progress bar and page
        // keep their layout visibility, and no adapters are attached.
        if (JsonUtils.isNetworkAvailable(getActivity())) {
            new HomeDataTask().execute(Constants.HOME_URL);
        }  else {
            showToast(getString(R.string.conne_msg1));
        }

        textLatest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), Ac_More.class);
                // The extra is a string, "0" for this title and "1" for the popular title; no
                // other extra is passed.
                intent.putExtra("which", "0");
                startActivity(intent);
            }
        });

        textPopular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), Ac_More.class);
                intent.putExtra("which", "1");
                startActivity(intent);
            }
        });

        textAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), Ac_Category.class);
                // The id goes in as a string made from an int, together with a display name; the
                // action, romance, sci-fi and animation titles differ only in these two values.
                intent.putExtra("Id", String.valueOf(5));
                intent.putExtra("name", "Action");
                startActivity(intent);
            }
        });

        textRomance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), Ac_Category.class);
                intent.putExtra("Id", String.valueOf(19));
                intent.putExtra("name", "Romance");
                startActivity(intent);
            }
        });

        textScifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), Ac_Category.class);
                intent.putExtra("Id", String.valueOf(20));
                intent.putExtra("name", "Sci-Fi");
                startActivity(intent);
            }
        });

        textAnime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(getActivity(), Ac_Category.class);
                intent.putExtra("Id", String.valueOf(7));
                intent.putExtra("name", "Animation");
                startActivity(intent);
            }
        });

        return rootView;
    }

    /**
     * Runs once per non-empty response, after parsing, even when a JSONException stopped parsing
     * partway. Rows parsed before the failure still show; later rows get adapters over empty
     * lists. Each adapter wraps the list that parseResponse filled, not a copy made here.
     */
    private void setupAdapters() {
        latestAdapter = new MuviAdapterHome(getActivity(), latestMovies);
        latestList.setAdapter(latestAdapter);

        featuredAdapter = new MuviAdapterHome(getActivity(), featuredMovies);
        featuredList.setAdapter(featuredAdapter);

        actionAdapter = new MuviAdapterHome(getActivity(), actionMovies);
        actionList.setAdapter(actionAdapter);

        romanticAdapter = new MuviAdapterHome(getActivity(), romanticMovies);
        romanticList.setAdapter(romanticAdapter);

        scifiAdapter = new MuviAdapterHome(getActivity(), scifiMovies);
        scifiList.setAdapter(scifiAdapter);

        animeAdapter = new MuviAdapterHome(getActivity(), animeMovies);
        animeList.setAdapter(animeAdapter);

        categoryAdapter = new CatItemAdapter(getActivity(), categoryItems);
        categoryList.setAdapter(categoryAdapter);

        // The slider fragment is added only when at least one slide was parsed.
        // commitAllowingStateLoss lets the transaction run even if the activity saved its state
        // before the async result arrived; if that state is later restored, the transaction is
        // lost.
        if (!sliderItems.isEmpty()) {
            Fragment fragment = FragSlider.newInstance(sliderItems);
            fragmentManager.beginTransaction().replace(R.id.ContainerSlider, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Non-static inner task that reads and writes the fragment's fields directly; all its view
     * work happens in onPreExecute and onPostExecute, which run on the main thread.
     */
    class HomeDataTask extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The progress indicator shows and the page hides before the request starts.
            progressBar.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a worker thread; it only fetches the text and touches no views.
            return loadJson(params);
        }

        protected String loadJson(String[] params) {
            return JsonUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String s) {
            // If the fragment was detached while the request ran, the result is dropped, since
            // getString needs an attached fragment.
            if (isAdded()) {
                parseResponse(s);
            }
        }

        protected void parseResponse(String response) {
            // AsyncTask's own onPostExecute does nothing, so this call has no effect on the steps
            // below.
            super.onPostExecute(response);

            // The page is revealed before parsing, whatever the outcome.
            progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);

            // A null or empty body gets a toast and no adapters at all.
            if (response == null || response.length() == 0 ) {

                showToast(getString(R.string.nodata));

            } else {

                try {
                    JSONObject mainJson = new JSONObject(response);
                    // All sections sit in one object under ARRAY_NAME. getJSONObject and
                    // getJSONArray throw JSONException if a key is missing or has the wrong type,
                    // which ends parsing at that section.
                    JSONObject homeJson = mainJson.getJSONObject(Constants.ARRAY_NAME);

                    JSONArray jsonArraySlider = homeJson.getJSONArray(Constants.SLIDER_ARRAY);
                    // Each slide needs name, image and link strings; a missing field throws and
                    // skips every later section.
                    for (int i = 0; i < jsonArraySlider.length(); i++) {

                        JSONObject slideObj = jsonArraySlider.getJSONObject(i);
                        ItemSlide objItem = new ItemSlide();
                        objItem.setName(slideObj.getString(Constants.SLIDER_NAME));
                        objItem.setImage(slideObj.getString(Constants.SLIDER_IMAGE));
                        objItem.setLink(slideObj.getString(Constants.SLIDER_LINK));
                        sliderItems.add(objItem);
                    }

                    JSONArray jsonArrayLatest = homeJson.getJSONArray(Constants.HOME_LATEST_ARRAY);
                    for (int i = 0; i < jsonArrayLatest.length(); i++) {

                        JSONObject movieObj = jsonArrayLatest.getJSONObject(i);

                        ItemMovie objItem = new ItemMovie();
                        // The id must be an int, or a value getInt can convert; anything else
                        // throws. Only the latest and featured rows read the trailer field.
                        objItem.setId(movieObj.getInt(Constants.CHANNEL_ID));
                        objItem.setChannelName(movieObj.getString(Constants.CHANNEL_TITLE));
                        objItem.setChannelRating(movieObj.getString(Constants.CHANNEL_RATING));
                        objItem.setChannelTrailer(movieObj.getString(Constants.CHANNEL_TRAILER));
                        objItem.setQuality(movieObj.getString(Constants.CHANNEL_QUALITY));
                        objItem.setImage(movieObj.getString(Constants.CHANNEL_IMAGE));
                        latestMovies.add(objItem);
                    }

                    JSONArray jsonArrayFeatured = homeJson.getJSONArray(Constants.HOME_FEATURED_ARRAY);
                    for (int i = 0; i < jsonArrayFeatured.length(); i++) {

                        JSONObject movieObj = jsonArrayFeatured.getJSONObject(i);

                        ItemMovie objItem = new ItemMovie();
                        objItem.setId(movieObj.getInt(Constants.CHANNEL_ID));
                        objItem.setChannelName(movieObj.getString(Constants.CHANNEL_TITLE));
                        objItem.setChannelRating(movieObj.getString(Constants.CHANNEL_RATING));
                        objItem.setChannelTrailer(movieObj.getString(Constants.CHANNEL_TRAILER));
                        objItem.setQuality(movieObj.getString(Constants.CHANNEL_QUALITY));
                        objItem.setImage(movieObj.getString(Constants.CHANNEL_IMAGE));
                        featuredMovies.add(objItem);
                    }

                    JSONArray jsonArrayAction = homeJson.getJSONArray(Constants.HOME_ACTION_ARRAY);
                    for (int i = 0; i < jsonArrayAction.length(); i++) {

                        JSONObject movieObj = jsonArrayAction.getJSONObject(i);

                        ItemMovie objItem = new ItemMovie();
                        // Action, romance, sci-fi and anime items never have their trailer set
                        // here.
                        objItem.setId(movieObj.getInt(Constants.CHANNEL_ID));
                        objItem.setChannelName(movieObj.getString(Constants.CHANNEL_TITLE));
                        objItem.setChannelRating(movieObj.getString(Constants.CHANNEL_RATING));
                        objItem.setQuality(movieObj.getString(Constants.CHANNEL_QUALITY));
                        objItem.setImage(movieObj.getString(Constants.CHANNEL_IMAGE));
                        actionMovies.add(objItem);
                    }

                    JSONArray jsonArrayRomantic = homeJson.getJSONArray(Constants.HOME_ROMANTIC_ARRAY);
                    for (int i = 0; i < jsonArrayRomantic.length(); i++) {

                        JSONObject movieObj = jsonArrayRomantic.getJSONObject(i);

                        ItemMovie objItem = new ItemMovie();
                        objItem.setId(movieObj.getInt(Constants.CHANNEL_ID));
                        objItem.setChannelName(movieObj.getString(Constants.CHANNEL_TITLE));
                        objItem.setChannelRating(movieObj.getString(Constants.CHANNEL_RATING));
                        objItem.setQuality(movieObj.getString(Constants.CHANNEL_QUALITY));
                        objItem.setImage(movieObj.getString(Constants.CHANNEL_IMAGE));
                        romanticMovies.add(objItem);
                    }

                    JSONArray jsonArrayScifi = homeJson.getJSONArray(Constants.HOME_SCIFI_ARRAY);
                    for (int i = 0; i < jsonArrayScifi.length(); i++) {

                        JSONObject movieObj = jsonArrayScifi.getJSONObject(i);

                        ItemMovie objItem = new ItemMovie();
                        objItem.setId(movieObj.getInt(Constants.CHANNEL_ID));
                        objItem.setChannelName(movieObj.getString(Constants.CHANNEL_TITLE));
                        objItem.setChannelRating(movieObj.getString(Constants.CHANNEL_RATING));
                        objItem.setQuality(movieObj.getString(Constants.CHANNEL_QUALITY));
                        objItem.setImage(movieObj.getString(Constants.CHANNEL_IMAGE));
                        scifiMovies.add(objItem);
                    }

                    JSONArray jsonArrayAnime = homeJson.getJSONArray(Constants.HOME_ANIME_ARRAY);
                    for (int i = 0; i < jsonArrayAnime.length(); i++) {

                        JSONObject movieObj = jsonArrayAnime.getJSONObject(i);

                        ItemMovie objItem = new ItemMovie();
                        objItem.setId(movieObj.getInt(Constants.CHANNEL_ID));
                        objItem.setChannelName(movieObj.getString(Constants.CHANNEL_TITLE));
                        objItem.setChannelRating(movieObj.getString(Constants.CHANNEL_RATING));
                        objItem.setQuality(movieObj.getString(Constants.CHANNEL_QUALITY));
                        objItem.setImage(movieObj.getString(Constants.CHANNEL_IMAGE));
                        animeMovies.add(objItem);
                    }

                    JSONArray jsonArrayCategory = homeJson.getJSONArray(Constants.HOME_CATEGORY_ARRAY);
                    for (int i = 0; i < jsonArrayCategory.length(); i++) {

                        JSONObject catObj = jsonArrayCategory.getJSONObject(i);

                        ItemCategory objItem = new ItemCategory();
                        // Categories need an int id, a name and an image; they are parsed last, so
                        // any earlier failure leaves this row empty.
                        objItem.setCategoryId(catObj.getInt(Constants.CATEGORY_CID));
                        objItem.setCategoryName(catObj.getString(Constants.CATEGORY_NAME));
                        objItem.setCategoryImage(catObj.getString(Constants.CATEGORY_IMAGE));
                        categoryItems.add(objItem);
                    }

                } catch (JSONException e) {
                    // Items added before the failure stay in their lists; the toast reuses the
                    // no-data message.
                    e.printStackTrace();
                    showToast(getString(R.string.nodata));
                }
                // Reached after both success and JSONException, so partial data still gets
                // adapters and the slider check.
                setupAdapters();

            }
        }
    }

    public void showToast(String msg) {
        // Uses getActivity() as the context, so it is called only while the fragment is attached:
        // from onCreateView and from parseResponse after the isAdded check.
        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
    }
}
