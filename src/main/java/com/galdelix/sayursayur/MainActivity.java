package com.galdelix.sayursayur;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.dalbevia.frag_ment.FragCategory;
import com.dalbevia.frag_ment.FragFavourite;
import com.dalbevia.frag_ment.FragHome;
import com.dalbevia.utils.Constants;
import com.dalbevia.utils.FaceUtil;
import com.dalbevia.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    /**
     * The key the backend expects; Constants builds its URLs from it when first read.
     */
    public static String HeyleyGO = "sayur-local-key";

    /**
     * The device's ISP from Constants.cekisp; this placeholder stays until the lookup answers,
     * and where it fails.
     */
    public static String HD_ISP = "Unknown ISP";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FaceUtil.overrideFont(getApplicationContext(), "SERIF", "fonts/DejaVuSans.ttf");
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (savedInstanceState == null) {
            new IspTask().execute(Constants.cekisp);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_home:
                show(new FragHome());
                return true;
            case R.id.menu_category:
                show(new FragCategory());
                return true;
            case R.id.menu_favourite:
                show(new FragFavourite());
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.Container, fragment).commitAllowingStateLoss();
    }

    class IspTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return JsonUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String response) {
            try {
                String isp = new JSONObject(response).getString("isp");
                if (isp.length() >= 6) {
                    HD_ISP = isp;
                }
            } catch (JSONException | NullPointerException e) {
                // No answer: the placeholder stays
            }
            show(new FragHome());
        }
    }
}
