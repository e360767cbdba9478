/*
 * Creates its VideoView in code as the whole content view and starts playing the extra's URL at
 * once.
 */
package lyrical.ly.lyrical.ly.lyrical.Activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * Plays the URL passed as the "videourl" extra.
 */
public class VideoloadActivity extends Activity {

    VideoView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        videoView = new VideoView(this);
        setContentView(videoView);

        // Without the extra, Uri.parse gets null and throws.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("videourl")));
        videoView.start();
    }
}
