// Stand-in for the Kuaishou ad SDK (not served by Maven Central): a content page (a feed of short
// videos) shown as an androidx Fragment; here the fragment shows a plain coloured view.
package com.kwad.sdk.api;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class KsContentPage {
    public PageListener pageListener;
    public VideoListener videoListener;
    private final Fragment fragment = new PageFragment();

    public Fragment getFragment() {
        return fragment;
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    public interface PageListener {
    }

    public interface VideoListener {
    }

    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = new View(inflater.getContext());
            view.setBackgroundColor(KsAd.VIEW_COLOR);
            return view;
        }
    }
}
