/*
 * Routes a tapped home-grid item to its target screen. When opened itself, it shows an item's
 * title and image, colored from that image. launchTarget picks the target by exact title: three
 * titles start an activity with the image and title as extras and a shared-element transition from
 * the tapped view, and any other title opens the Play Store page. In onCreate the enter transition
 * is postponed while Picasso loads the image. PaletteLoadCallback then builds a Palette, and
 * applyPalette colors the toolbar and button and resumes the transition.
 */
package com.renmeria.videoplayer;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.Toolbar;
import android.transition.Slide;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.music.videoplayer.R;
import com.music.videoplayer.activity.LibraryActivity;

public class DetailActivity extends AppCompatActivity {

    private CollapsingToolbarLayout collapsingToolbar;

    /**
     * sharedView is the tapped cell's image. For example, "Rate Us" matches none of the three
     * titles, so it falls through to the store link.
     */
    public static void launchTarget(AppCompatActivity previous, View sharedView, AppItem item){

        Log.e("value", item.getTitle());
        // equals is exact and case-sensitive, so these strings must match the titles in
        // MainActivity's appItems.
        if (item.getTitle().equals("Music Player")) {
            Intent intent = new Intent(previous, LibraryActivity.class);
            intent.putExtra("com.example.materializeyourapp.extraImage", item.getImage());
            intent.putExtra("com.example.materializeyourapp.extraTitle", item.getTitle());

            // The transition name pairs sharedView with the view that has the same name in the
            // target screen. That pairing lets the image animate across.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(previous, sharedView, "com.example.materializeyourapp.extraImage");
            ActivityCompat.startActivity(previous, intent, options.toBundle());
        } else if (item.getTitle().equals("Video Player")) {
            Intent intent = new Intent(previous, com.video.player.activity.MainActivity.class);
            intent.putExtra("com.example.materializeyourapp.extraImage", item.getImage());
            intent.putExtra("com.example.materializeyourapp.extraTitle", item.getTitle());

            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(previous, sharedView, "com.example.materializeyourapp.extraImage");
            ActivityCompat.startActivity(previous, intent, options.toBundle());
        } else if (item.getTitle().equals("Online FM Radio")) {
            Intent intent = new Intent(previous, com.brirelix.radio.activity.MainActivity.class);
            intent.putExtra("com.example.materializeyourapp.extraImage", item.getImage());
            intent.putExtra("com.example.materializeyourapp.extraTitle", item.getTitle());

            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(previous, sharedView, "com.example.materializeyourapp.extraImage");
            ActivityCompat.startActivity(previous, intent, options.toBundle());
        } else {
            // No transition options are passed here, since the store page lives in another app.
            Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.music.videoplayer");
            previous.startActivity(new Intent(Intent.ACTION_VIEW,uri));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    	setupTransition();
        setContentView(R.layout.activity_detail);

        // This is the same name launchTarget passes, so an incoming shared image animates into the
        // app bar.
        ViewCompat.setTransitionName(findViewById(R.id.app_bar_layout), "com.example.materializeyourapp.extraImage");

        // The entry transition waits until applyPalette restarts it, so the screen appears already
        // in its image-based colors.
        supportPostponeEnterTransition();

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The extras are read with the same keys launchTarget writes them under.
        String title = getIntent().getStringExtra("com.example.materializeyourapp.extraTitle");

        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle(title);
        // A transparent expanded title hides the toolbar text while the bar is open. The title
        // stays readable in titleView and in the collapsed bar.
        collapsingToolbar.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));

        ImageView imageView = (ImageView) findViewById(R.id.image);
        String image = getIntent().getStringExtra("com.example.materializeyourapp.extraImage");
        // The callback fires only after Picasso has put the image into imageView, so the palette
        // is built from the loaded bitmap.
        Picasso.with(this).load(image).into(imageView, new PaletteLoadCallback(this, imageView));

        TextView titleView = (TextView) findViewById(R.id.title);
        titleView.setText(title);

    }
    
    
    /**
     * Swallows NullPointerExceptions thrown while dispatching touch events.
     * 
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
            boolean bReturn;
            try {
                    bReturn = super.dispatchTouchEvent(ev);
            } catch (NullPointerException e) {
            	bReturn = false;
            }
            return bReturn;

    }

    private void setupTransition(){
        // Slide exists only from Lollipop on, so older devices get no window transition.
        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP) {
            Slide slide = new Slide();
            slide.excludeTarget(android.R.id.statusBarBackground,true);
            getWindow().setEnterTransition(slide);
            getWindow().setReturnTransition(slide);
        }
    }

    /**
     * Each Palette getter returns its argument when the image has no such swatch, so the theme's
     * primary colors act as fallbacks.
     */
    void applyPalette(Palette palette) {
        int primaryDark = getResources().getColor(R.color.primary_dark);
        int primary = getResources().getColor(R.color.primary);
        collapsingToolbar.setContentScrimColor(palette.getMutedColor(primary));
        collapsingToolbar.setStatusBarScrimColor(palette.getDarkMutedColor(primaryDark));
        applyFabColors((FloatingActionButton) findViewById(R.id.fab), palette);
        // The postponed transition starts last, so the screen slides in already in its final
        // colors.
        supportStartPostponedEnterTransition();
    }

    private void applyFabColors(FloatingActionButton fb, Palette palette){
        // The ripple uses the light vibrant swatch with a white fallback. The tint uses the
        // vibrant swatch with the accent color as fallback.
        int ripple = palette.getLightVibrantColor(getResources().getColor(android.R.color.white));
        int normal = palette.getVibrantColor(getResources().getColor(R.color.accent));
        fb.setRippleColor(ripple);
        fb.setBackgroundTintList(ColorStateList.valueOf(normal));
    }

}
