package com.galdelix.sayursayur;

import static com.galdelix.sayursayur.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import com.dalbevia.dbase.HelpDB;
import com.dalbevia.frag_ment.FragRelated;
import com.dalbevia.items.ItemMovie;
import com.dalbevia.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DetailScreenTest {

    @Before
    public void setUp() {
        runTasksInline();
    }

    private static Ac_Detail detail(String id) {
        return start(Ac_Detail.class, intent(Ac_Detail.class).putExtra("Id", id));
    }

    private static String text(Ac_Detail detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheMovieAndItsRelatedList() {
        Ac_Detail detail = detail("5");
        assertEquals("Letters to Juniper", text(detail, R.id.txt_channelname));
        assertTrue(text(detail, R.id.txt_details).length() > 0);
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recycleView)).getAdapter().getItemCount());
        Ac_Detail alone = detail("9");
        assertEquals(View.GONE, alone.findViewById(R.id.lyt_may_you).getVisibility());

        ArrayList<ItemMovie> one = new ArrayList<>();
        one.add(new ItemMovie());
        FragRelated first = FragRelated.newInstance(one);
        FragRelated.newInstance(new ArrayList<ItemMovie>());
        alone.getSupportFragmentManager().beginTransaction().replace(R.id.Container, first).commitNow();
        assertEquals(1, first.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void unknownMovieSaysNoDataAndOffersNothing() {
        Ac_Detail detail = detail("404");
        assertEquals(detail.getString(R.string.nodata), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.btnplay).getVisibility());
        ((AppBarLayout) detail.findViewById(R.id.app_bar)).setExpanded(false, false);
        idle();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void favouriteTogglesTheStoreAndTheIcon() {
        Ac_Detail detail = detail("2");
        View favourite = detail.findViewById(R.id.image_favourite);
        HelpDB db = new HelpDB(detail);
        favourite.performClick();
        assertTrue(db.getFavouriteById("2"));
        assertEquals(R.drawable.btn_favourite_hover, shadowOf(((android.widget.ImageView) favourite).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.btn_favourite_hover, shadowOf(((android.widget.ImageView) detail("2").findViewById(R.id.image_favourite)).getDrawable()).getCreatedFromResId());
        favourite.performClick();
        assertFalse(db.getFavouriteById("2"));
        assertEquals(R.drawable.btn_favourite, shadowOf(((android.widget.ImageView) favourite).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareDownloadAndTrailer() throws Exception {
        Ac_Detail detail = detail("1");
        detail.findViewById(R.id.image_share).performClick();
        Intent share = started(detail);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(detail.getString(R.string.share_msg) + detail.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));

        detail.findViewById(R.id.btndownload).performClick();
        Intent download = started(detail);
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://example.org/dl/m1", download.getDataString());

        detail.findViewById(R.id.btntrailer).performClick();
        Intent trailer = started(detail);
        String id = trailer.getStringExtra("id");
        assertEquals(11, id.length());
        Ac_YTPlay player = open(trailer);
        WebView web = (WebView) ((android.view.ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://www.youtube.com/embed/" + id));
    }

    @Test
    public void reportIsRefusedEmptyAndSentFilled() throws Exception {
        Ac_Detail detail = detail("3");
        detail.findViewById(R.id.btnreport).performClick();
        Intent intent = started(detail);
        assertEquals("Paper Lantern Fox", intent.getStringExtra("Name"));
        Ac_Report report = open(intent);
        report.findViewById(R.id.btn_send).performClick();
        assertEquals(report.getString(R.string.report_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());

        ((EditText) report.findViewById(R.id.edt_report)).setText("Sound & picture out of sync");
        report.findViewById(R.id.btn_send).performClick();
        idle();
        assertEquals(1, Constants.GET_SUCCESS_MSG);
        assertEquals("Report sent", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }

    @Test
    public void playPicksServerAndSubtitleAndStreams() throws Exception {
        Ac_Detail detail = detail("1");
        detail.findViewById(R.id.btnplay).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.Lay_server).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.serv3).getVisibility());
        detail.findViewById(R.id.serv2).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.Lay_sub).getVisibility());
        assertEquals("Indonesian", text(detail, R.id.sub2));
        detail.findViewById(R.id.sub2).performClick();
        idle();

        Intent play = started(detail);
        String url = play.getStringExtra("url");
        assertTrue(url, url.startsWith(detail.getString(R.string.geturi) + "m1b&confirm="));
        assertTrue(play.getStringExtra("subtitle").endsWith("/subs/m1id.srt"));
        HttpURLConnection stream = (HttpURLConnection) new URL(url).openConnection();
        stream.setRequestProperty("Cookie", Ac_Detail.cookies.get(0).toString());
        assertEquals(200, stream.getResponseCode());

        Ac_Exo exo = open(play);
        VideoView video = exo.findViewById(R.id.video_view);
        assertEquals(url, ReflectionHelpers.getField(video, "mUri").toString());

        Ac_Detail single = detail("6");
        single.findViewById(R.id.btnplay).performClick();
        single.findViewById(R.id.sub1).performClick();
        idle();
        Intent plain = started(single);
        assertTrue(plain.getStringExtra("url").startsWith(detail.getString(R.string.geturi) + "m6a&confirm="));
        assertNull(plain.getStringExtra("subtitle"));
    }

    @Test
    public void googleIspHidesTheActions() {
        MainActivity.HD_ISP = "Google LLC";
        Ac_Detail detail = detail("1");
        assertEquals(detail.getString(R.string.title), text(detail, R.id.txt_channelname));
        for (int id : new int[]{R.id.btnplay, R.id.btntrailer, R.id.btnreport, R.id.btndownload, R.id.image_favourite, R.id.image_share}) {
            assertEquals(View.GONE, detail.findViewById(id).getVisibility());
        }
    }
}
