package com.dalbevia.items;

import java.io.Serializable;

public class ItemMovie implements Serializable {

    private int id;
    private String channelName;
    private String channelRating;
    private String channelTrailer;
    private String channelUrl;
    private String channelSubtitle;
    private String quality;
    private String image;
    private String background;
    private String description;
    private String download;
    private boolean isTv;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getChannelName() { return channelName; }

    public void setChannelName(String channelName) { this.channelName = channelName; }

    public String getChannelRating() { return channelRating; }

    public void setChannelRating(String channelRating) { this.channelRating = channelRating; }

    public String getChannelTrailer() { return channelTrailer; }

    public void setChannelTrailer(String channelTrailer) { this.channelTrailer = channelTrailer; }

    public String getChannelUrl() { return channelUrl; }

    public void setChannelUrl(String channelUrl) { this.channelUrl = channelUrl; }

    public String getChannelSubtitle() { return channelSubtitle; }

    public void setChannelSubtitle(String channelSubtitle) { this.channelSubtitle = channelSubtitle; }

    public String getQuality() { return quality; }

    public void setQuality(String quality) { this.quality = quality; }

    public String getImage() { return image; }

    public void setImage(String image) { this.image = image; }

    public void setBackground(String background) { this.background = background; }

    public String getDescription() { return description; }

    public void setDescription(String description) { this.description = description; }

    public String getDownload() { return download; }

    public void setDownload(String download) { this.download = download; }

    public void setIsTv(boolean isTv) { this.isTv = isTv; }
}
