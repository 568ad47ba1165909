package com.galdelix.sayursayur;

import android.media.MediaPlayer;
import android.media.TimedText;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.dalbevia.utils.JsonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpCookie;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays the stream "url" in the platform's VideoView, sending the stream host's cookies, with the
 * SubRip file "subtitle" shown over the video.
 */
public class Ac_Exo extends AppCompatActivity {

    VideoView videoView;
    TextView subtitleText;
    File subtitleFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_exo);
        videoView = findViewById(R.id.video_view);
        subtitleText = findViewById(com.mitaza.splash.R.id.text);
        videoView.setMediaController(new MediaController(this));

        StringBuilder cookie = new StringBuilder();
        for (HttpCookie c : Ac_Detail.cookies) {
            cookie.append(cookie.length() == 0 ? "" : "; ").append(c.getName()).append('=').append(c.getValue());
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", cookie.toString());
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")), headers);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                addSubtitle(player);
                player.start();
            }
        });
        new SubtitleTask().execute(getIntent().getStringExtra("subtitle"));
    }

    private void addSubtitle(MediaPlayer player) {
        if (subtitleFile == null) {
            return;
        }
        try {
            player.addTimedTextSource(subtitleFile.getPath(), MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);
            MediaPlayer.TrackInfo[] tracks = player.getTrackInfo();
            for (int i = 0; i < tracks.length; i++) {
                if (tracks[i].getTrackType() == MediaPlayer.TrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT) {
                    player.selectTrack(i);
                }
            }
            player.setOnTimedTextListener(new MediaPlayer.OnTimedTextListener() {
                @Override
                public void onTimedText(MediaPlayer mp, TimedText text) {
                    subtitleText.setText(text == null ? "" : text.getText());
                }
            });
        } catch (IOException | RuntimeException e) {
            subtitleText.setText("");
        }
    }

    class SubtitleTask extends AsyncTask<String, Void, File> {

        @Override
        protected File doInBackground(String... params) {
            String srt = JsonUtils.getJSONString(params[0]);
            if (srt == null) {
                return null;
            }
            File file = new File(getCacheDir(), "subtitle.srt");
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(srt.getBytes("UTF-8"));
                return file;
            } catch (IOException e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(File file) {
            subtitleFile = file;
        }
    }
}
