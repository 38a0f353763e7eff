/*
 * Fragment base that, on attaching to an activity, has the application object inject its fields,
 * so subclasses can use them from onCreate on.
 */
package io.lanriza.newsreader.ui.fragments.base;

import android.app.Activity;
import android.support.v4.app.Fragment;

import io.lanriza.newsreader.NewsReaderApplication;

public class BaseFragment extends Fragment {


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        NewsReaderApplication.get(activity).inject(this);
    }
}
