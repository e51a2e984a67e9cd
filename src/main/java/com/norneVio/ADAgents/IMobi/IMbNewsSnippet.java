package com.norneVio.ADAgents.IMobi;

import com.inmobi.ads.InMobiNative;

import java.lang.ref.WeakReference;

/**
 * What a loaded native ad shows. The ad is held weakly so the snippet does not keep it alive.
 */
public class IMbNewsSnippet {
    public String title;
    public String imageUrl;
    public String description;
    public boolean isVideo;
    public WeakReference<InMobiNative> inMobiNative;
}
