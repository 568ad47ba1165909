package com.galdelix.sayursayur;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbevia.utils.Constants;
import com.dalbevia.utils.JsonUtils;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a report on a movie ("Id", "Name", "Image") to the backend.
 */
public class Ac_Report extends AppCompatActivity {

    EditText reportText;
    String movieId;
    String movieName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_report);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.report);

        movieId = getIntent().getStringExtra("Id");
        movieName = getIntent().getStringExtra("Name");
        ((TextView) findViewById(com.mitaza.splash.R.id.text)).setText(movieName);
        Picasso.with(this).load(Constants.IMAGE_PATH + getIntent().getStringExtra("Image"))
                .placeholder(R.drawable.bg).into((ImageView) findViewById(com.mitaza.splash.R.id.image));
        reportText = findViewById(R.id.edt_report);

        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String report = reportText.getText().toString().trim();
                if (report.isEmpty()) {
                    Toast.makeText(Ac_Report.this, getString(R.string.report_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    new ReportTask().execute(Constants.REPORT_CHANNEL_URL + URLEncoder.encode(movieName, "UTF-8")
                            + "&channel_id=" + URLEncoder.encode(movieId, "UTF-8")
                            + "&report=" + URLEncoder.encode(report, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }

    class ReportTask extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... params) {
            return JsonUtils.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String response) {
            try {
                JSONObject answer = new JSONObject(response).getJSONArray(Constants.ARRAY_NAME).getJSONObject(0);
                Constants.GET_SUCCESS_MSG = answer.getInt(Constants.SUCCESS);
                Toast.makeText(Ac_Report.this, answer.getString(Constants.MSG), Toast.LENGTH_SHORT).show();
                if (Constants.GET_SUCCESS_MSG == 1) {
                    finish();
                }
            } catch (JSONException | NullPointerException e) {
                Toast.makeText(Ac_Report.this, getString(R.string.nodata), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
