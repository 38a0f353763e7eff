/*
 * Shows a list of photos as swipeable full-screen pages. A caller starts it through
 * startGalleryActivity, which packs the photos into the intent. onCreate binds the views, and
 * setupData reads the list back, hands it to GalleryPagerAdapter and keeps the page counter in
 * step. Each page is a GalleryFragment that loads its photo's large image with Glide, fades out
 * its progress bar once loading ends either way, and shows author and description text only when
 * they are present. Tapping a page toggles the system UI through the activity's shared
 * mSystemUiHelper.
 */
package io.lanriza.newsreader.ui.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.NavUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import io.lanriza.newsreader.R;
import io.lanriza.newsreader.data.model.Photo;
import io.lanriza.newsreader.ui.activities.base.BaseActivity;
import io.lanriza.newsreader.ui.views.pagetransformers.DepthPageTransformer;
import io.lanriza.newsreader.util.systemuihelper.SystemUiHelper;

import java.util.ArrayList;

import timber.log.Timber;

public class GalleryActivity extends BaseActivity {

    /**
     * Pages kept alive on each side of the current one, so up to five fragments hold views at
     * once.
     */
    public static final int OFFSCREEN_PAGE_LIMIT = 2;
    /**
     * Gap between neighbouring pages, in the pixels that ViewPager.setPageMargin takes.
     */
    public static final int PAGE_MARGIN = 30;

    GalleryPagerAdapter mGalleryPagerAdapter;
    /**
     * The adapter reads this same list object, so the counter total always matches the page count.
     */
    ArrayList<Photo> mPhotos;
    /**
     * Created in setupData and toggled by every GalleryFragment tap.
     */
    SystemUiHelper mSystemUiHelper;

    @InjectView(R.id.view_pager)
    ViewPager mViewPager;
    @InjectView(R.id.indicator)
    TextView mIndicatorText;

    /**
     * The starting view's drawing cache supplies the bitmap that the thumbnail scale-up transition
     * grows from, anchored at 0,0 within that view. The extra key must match the one setupData
     * reads back.
     */
    public static void startGalleryActivity(View startingView, Activity startingActivity, ArrayList<Photo> photos){
        Bundle args = new Bundle();
        args.putParcelableArrayList("ARG_IMAGE_URLS", photos);
        Intent intent = new Intent(startingActivity, GalleryActivity.class);
        intent.putExtras(args);

        // getDrawingCache without arguments only builds a bitmap when the cache is enabled, so
        // this has to come first.
        startingView.setDrawingCacheEnabled(true);
        startingView.refreshDrawableState();
        Bitmap bitmap = startingView.getDrawingCache();

        ActivityOptionsCompat activityOptions = ActivityOptionsCompat.makeThumbnailScaleUpAnimation(startingView, bitmap,0, 0);
        startingActivity.startActivity(intent, activityOptions.toBundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gallery);
        // Binding must come before setupData, which uses mViewPager and mIndicatorText.
        ButterKnife.inject(this);
        // Raises the memory cache limits of the process-wide Glide instance while large photos are
        // on screen.
        Glide.get(this).setMemoryCategory(MemoryCategory.HIGH);
        setupData();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;

        switch (item.getItemId()) {
            case android.R.id.home:
                // Up goes to the parent activity declared for this one instead of only finishing
                // the gallery.
                NavUtils.navigateUpFromSameTask(this);
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    private void setupData(){
        mSystemUiHelper = new SystemUiHelper(this, SystemUiHelper.LEVEL_IMMERSIVE, 0);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_action_clear);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // Reads the list under the same key that startGalleryActivity writes.
        mPhotos = getIntent().getParcelableArrayListExtra("ARG_IMAGE_URLS");
        mGalleryPagerAdapter = new GalleryPagerAdapter(getSupportFragmentManager(), mPhotos);
        mViewPager.setAdapter(mGalleryPagerAdapter);
        mViewPager.setOffscreenPageLimit(OFFSCREEN_PAGE_LIMIT);
        mViewPager.setPageMargin(PAGE_MARGIN);
        mViewPager.setPageTransformer(false, new DepthPageTransformer());
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageSelected(int position) {
                // Positions are zero-based, so the third page (position 2) of 7 photos passes 3
                // and 7 to the counter format.
                mIndicatorText.setText(String.format(getString(R.string.gallery_photo_counter),
                        position+1, mPhotos.size()));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
        // ViewPager does not call onPageSelected for the page shown at start, so the counter is
        // set to page 1 here.
        mIndicatorText.setText(String.format(getString(R.string.gallery_photo_counter),
                1, mPhotos.size()));
    }


    /**
     * Creates one GalleryFragment per photo by position. FragmentPagerAdapter keeps each created
     * fragment in the manager and detaches, rather than destroys, those that leave the offscreen
     * range.
     */
    public class GalleryPagerAdapter extends FragmentPagerAdapter{
        ArrayList<Photo> mImagesUrls;

        public GalleryPagerAdapter(FragmentManager fm, ArrayList<Photo> imagesUrls) {
            super(fm);
            mImagesUrls = imagesUrls;
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when no fragment is stored for this position yet. Fragments are found again
            // by position, so reordering the list would show stale pages.
            return GalleryFragment.newInstance(mImagesUrls.get(position));
        }

        @Override
        public int getCount() {
            return mImagesUrls.size();
        }
    }

    /**
     * Static so the framework can recreate it through the public no-argument constructor; its
     * photo comes only from its arguments.
     */
    public static class GalleryFragment extends Fragment{

        Photo mPhoto;
        @InjectView(R.id.image_view)
        ImageView mImageView;
        @InjectView(R.id.progress_bar)
        ProgressBar mProgressBar;
        @InjectView(R.id.author_view)
        TextView mAuthorView;
        @InjectView(R.id.description_view)
        TextView mDescriptionView;
        @InjectView(R.id.text_container)
        View mTextContainer;

        ViewPropertyAnimator mProgressAnimation;

        /**
         * Used when the framework recreates the fragment, so all state must come through the
         * arguments set in newInstance.
         */
        public GalleryFragment(){
        }

        public static GalleryFragment newInstance(Photo photo){
            GalleryFragment galleryFragment = new GalleryFragment();
            Bundle args = new Bundle();
            // Stored as Serializable and read back the same way in onCreate, while the activity
            // passes the whole list as Parcelable.
            args.putSerializable("ARG_IMAGE_URL", photo);
            galleryFragment.setArguments(args);
            return galleryFragment;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // A retained instance survives configuration changes, so onCreate and this arguments
            // read are not repeated and mPhoto stays set.
            setRetainInstance(true);
            if(getArguments() != null){
                mPhoto = (Photo) getArguments().getSerializable("ARG_IMAGE_URL");
            }
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View rootView = inflater.inflate(R.layout.fragment_gallery, container, false);
            // Binds the view fields to this root. onDestroyView clears them again, so they are
            // valid only between these two calls.
            ButterKnife.inject(this, rootView);
            return rootView;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Both calls read mPhoto and the bound views, so they must run after injection in
            // onCreateView.
            setupImage();
            setupAuthorAndDescriptionView();
        }

        @Override
        public void onDestroyView() {
            // Cancelling before the reset means any end callback triggered by the cancel still
            // finds mProgressBar bound.
            if(mProgressAnimation != null){
                mProgressAnimation.cancel();
            }
            ButterKnife.reset(this);
            super.onDestroyView();
        }

        @OnClick(R.id.content_view)
        public void onContentViewClicked() {
            ((GalleryActivity) getActivity()).mSystemUiHelper.toggle();
        }

        public void setupAuthorAndDescriptionView(){
            // Null and empty strings count the same. When both fields are empty the whole
            // container is hidden; otherwise each view is shown or hidden on its own, so a
            // description with no author hides only mAuthorView.
            if((mPhoto.getAuthor() == null || mPhoto.getAuthor().isEmpty()) &&
                    (mPhoto.getDescription() == null || mPhoto.getDescription().isEmpty())){
                mTextContainer.setVisibility(View.GONE);
            }else {
                if ((mPhoto.getDescription() != null && !mPhoto.getDescription().isEmpty())) {
                    mDescriptionView.setText(mPhoto.getDescription());
                } else {
                    mDescriptionView.setVisibility(View.GONE);
                }
                if((mPhoto.getAuthor() != null && !mPhoto.getAuthor().isEmpty())){
                    // The author is shown after a © sign with no space between them.
                    mAuthorView.setText("©" + mPhoto.getAuthor());
                }else{
                    mAuthorView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Fades the bar to alpha 0, then marks it GONE and drops the animator reference, leaving
         * onDestroyView nothing to cancel.
         */
        public void animateProgressBarHide(){
            mProgressAnimation = mProgressBar.animate().alpha(0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    mProgressBar.setVisibility(View.GONE);
                    mProgressAnimation = null;
                }
            });
            // Starts the fade at once rather than on the next frame.
            mProgressAnimation.start();
        }

        public void setupImage(){
            // Glide.with(this) ties the request to this fragment's lifecycle. ALL caches both the
            // downloaded source and the fitted result on disk, so a revisited page can skip the
            // network.
            Glide.with(this).load(mPhoto.getPhotoBig())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
                    .listener(new RequestListener<String, GlideDrawable>() {
                        // Both callbacks return false, so Glide still finishes the request itself
                        // and sets the image on success; either way the progress bar fades out.
                        // String.valueOf turns a null exception into the text null instead of
                        // throwing.
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            animateProgressBarHide();
                            Timber.e(String.valueOf(e));
                            return false;
                        }
                        @Override
                        public boolean onResourceReady(GlideDrawable resource,
                                                       String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            animateProgressBarHide();
                            return false;
                        }
                    })
                    .into(mImageView);
        }
    }
}
