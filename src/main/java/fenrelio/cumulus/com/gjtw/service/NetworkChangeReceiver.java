/*
 * On every broadcast it receives, whatever the intent, calls loadList on the YoutubeVideo given at
 * construction. Registering it for connectivity changes is left to its caller.
 */
package fenrelio.cumulus.com.gjtw.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import fenrelio.cumulus.com.gjtw.YoutubeVideo;

/**
 * Reloads the video list when the connectivity changes.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {
    YoutubeVideo youtubeVideo;

    public NetworkChangeReceiver(YoutubeVideo youtubeVideo) {
        this.youtubeVideo = youtubeVideo;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        youtubeVideo.loadList();
    }
}
