/*
 * Builds the video list synchronously from two string-array resources, then starts two
 * asynchronous jobs: loading the interstitial and fetching the app list. The fetch reports back
 * through OnAppListReceived, which is the only place the second RecyclerView gets an adapter, so
 * that list stays empty until an answer arrives.
 */
package lyrical.ly.lyrical.ly.lyrical.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import lyrical.ly.lyrical.ly.lyrical.Adapter.AppListAdapter;
import lyrical.ly.lyrical.ly.lyrical.Adapter.Adapterdetail;
import lyrical.ly.lyrical.ly.lyrical.Model.AppList;
import lyrical.ly.lyrical.ly.lyrical.Model.Pojo;
import lyrical.ly.lyrical.ly.lyrical.R;
import lyrical.ly.lyrical.ly.lyrical.util.AppListJSONParser;

/**
 * The launcher: lists the shipped videos, loads the interstitial and fetches the "more apps" list.
 */
public class CollectorActivity extends Activity implements AppListJSONParser.AppListListener {

    RecyclerView recyclerView;
    RecyclerView appListRecyclerView;

    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collector);

        String[] titles = getResources().getStringArray(R.array.video_titles);
        String[] urls = getResources().getStringArray(R.array.video_urls);

        ArrayList<Pojo> allarrayitem = new ArrayList<>();
        // Titles and urls are paired by index, and only titles sets the count, so a shorter urls
        // array throws and any extra urls are ignored.
        for (int i = 0; i < titles.length; i++) {
            Pojo pojo = new Pojo();
            pojo.setProductname(titles[i]);
            pojo.setStoredata(urls[i]);
            allarrayitem.add(pojo);
        }

        Adapterdetail adapterdetail = new Adapterdetail(this);
        adapterdetail.setProductList(allarrayitem);

        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapterdetail);

        appListRecyclerView = findViewById(R.id.applist);
        appListRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mInterstitialAd = new InterstitialAd(this);
        // Loading starts at launch so the ad is ready by the time showAdmobInterstitial is called.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        new AppListJSONParser().SelectAllApps(this);
    }

    /**
     * Shows the interstitial once it has loaded.
     */
    public void showAdmobInterstitial() {
        // A call made before loading finishes does nothing and is not retried.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    @Override
    public void OnAppListReceived(ArrayList<AppList> appList) {
        // A null list sets nothing, which leaves the app list without an adapter.
        if (appList != null) {
            appListRecyclerView.setAdapter(new AppListAdapter(this, appList));
        }
    }
}
