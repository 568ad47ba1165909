/*
 * Gathers the server address, the JSON key names used to read API responses, and the request URLs
 * built from them, all as static fields. The URL fields are concatenated once, when the class is
 * initialized, from SERVER_URL and MainActivity.HeyleyGO, so loading this class also initializes
 * MainActivity.
 */
package com.dalbevia.utils;

import com.galdelix.sayursayur.MainActivity;

import java.io.Serializable;

/**
 * Application Global Constants Class
 */
public class Constants implements Serializable {

    private static final long serialVersionUID = 1L;

    // Server Url
    public static String SERVER_URL = System.getProperty("server.url", "http://203.0.113.1/sayurkol_1/");

    // Slider Json Tags
    public static final String SLIDER_ARRAY = "slider_list";
    /**
     * Keys under which each slider entry gives its title, banner image and link.
     */
    public static final String SLIDER_NAME = "home_title";
    public static final String SLIDER_IMAGE = "home_banner";
    public static final String SLIDER_LINK = "home_url";

    // Posts Json Tags
    public static final String CHANNEL_TRAILER = "channel_trailer";
	public static final String CHANNEL_SUBTITLE = "channel_subtitle";
	public static final String CHANNEL_BACKGROUND = "background";
	public static final String CHANNEL_QUALITY = "quality";
    public static final String CHANNEL_ID = "id";
    public static final String CHANNEL_TITLE = "channel_title";
    public static final String CHANNEL_RATING = "channel_rating";
    public static final String CHANNEL_URL = "channel_url";
    public static final String CHANNEL_IMAGE = "channel_thumbnail";
    public static final String CHANNEL_TYPE = "channel_type";
    public static final String CHANNEL_DOWNLOAD = "download";
    public static final String CHANNEL_DESC = "channel_desc";

    // Category Json Tags
    public static final String CATEGORY_NAME = "category_name";
    public static final String CATEGORY_IMAGE = "category_image";
    public static final String CATEGORY_CID = "cid";

    // Post Single Item Json Tags
    public static final String ARRAY_NAME = "MOV";
    public static final String SUCCESS = "success";
    public static final String MSG = "msg";
    /**
     * A mutable shared int rather than a key name; it starts at 0 and nothing in this class writes
     * to it.
     */
    public static int GET_SUCCESS_MSG;
    
    // Related Item Json Tags
	public static final String RELATED_ITEM_ARRAY_NAME = "related";
	public static final String RELATED_ITEM_CHANNEL_ID = "rel_id";
	public static final String RELATED_ITEM_CHANNEL_RATING = "rel_channel_rating";
	public static final String RELATED_ITEM_CHANNEL_QUALITY = "rel_quality";
	public static final String RELATED_ITEM_CHANNEL_NAME = "rel_channel_title";
	public static final String RELATED_ITEM_CHANNEL_THUMB = "rel_channel_thumbnail";

    // Application Json Tags
    public static final String HOME_CATEGORY_ARRAY = "category_list";
    public static final String HOME_LATEST_ARRAY = "latest_channels";
    public static final String HOME_FEATURED_ARRAY = "featured_channels";
    public static final String HOME_ACTION_ARRAY = "action_channels";
    public static final String HOME_ANIME_ARRAY = "anime_channels";
    public static final String HOME_COMEDY_ARRAY = "comedy_channels";
    public static final String HOME_SCIFI_ARRAY = "scifi_channels";
    public static final String HOME_ROMANTIC_ARRAY = "romantic_channels";
    public static final String DMCA = "home_dmca";

    // Image Path URL
    public static final String IMAGE_PATH = SERVER_URL + "images/";

    // Server Data Url's
    public static final String CATEGORY_URL = SERVER_URL + "api.php?kod=" + MainActivity.HeyleyGO;
    public static final String LATEST_URL = SERVER_URL + "api.php?kod=" + MainActivity.HeyleyGO + "&latest";
    /**
     * URLs ending in "=" expect the caller to append a value, so CATEGORY_ITEM_URL + "5" ends in
     * "&cat_id=5".
     */
    public static final String CATEGORY_ITEM_URL = SERVER_URL + "api.php?kod=" + MainActivity.HeyleyGO + "&cat_id=";
    public static final String SEARCH_URL = SERVER_URL + "api.php?kod=" + MainActivity.HeyleyGO + "&search=";
    public static final String SINGLE_CHANNEL_URL = SERVER_URL + "api.php?kod=" + MainActivity.HeyleyGO + "&channel_id=";
    public static final String REPORT_CHANNEL_URL = SERVER_URL + "api.php?kod=" + MainActivity.HeyleyGO + "&name=";
    public static final String HOME_URL = SERVER_URL + "api.php?kod=" + MainActivity.HeyleyGO + "&home";
    /**
     * Goes to a separate script, api_featured.php, with only the kod parameter.
     */
    public static final String FEATURED_URL = SERVER_URL + "api_featured.php?kod=" + MainActivity.HeyleyGO;
    public static final String cekisp = "http://www.ip-api.com/json";

}
