/*
 * Builds a two-colour 100 by 100 picture, saves it as a PNG and opens DetailActivity with its file
 * URI and a title. It then checks the title, the image, and the palette-derived colours of the
 * toolbar scrims and the action button. The colours arrive only after later work has run, so the
 * test waits in real time until the content scrim is set.
 */
package com.renmeria.videoplayer;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.graphics.Palette;
import android.widget.ImageView;
import android.widget.TextView;

import com.music.videoplayer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DetailActivityTest {

    @Test
    public void showsTitleAndImageAndColoursFromItsPalette() throws Exception {
        // The red (230, 30, 40) first fills the whole bitmap. The clip then limits the grey-blue
        // (90, 110, 130) fill to x 0 to 50, leaving the left half grey-blue and the right half
        // red.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(230, 30, 40));
        canvas.clipRect(0, 0, 50, 100);
        canvas.drawColor(Color.rgb(90, 110, 130));
        File file = File.createTempFile("detail", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("com.example.materializeyourapp.extraTitle", "Sunset")
                .putExtra("com.example.materializeyourapp.extraImage", "file://" + file.getPath());
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        CollapsingToolbarLayout toolbar = detail.findViewById(R.id.collapsing_toolbar);
        // Up to 200 rounds of a 20 ms sleep plus 50 ms of looper time, stopping as soon as the
        // content scrim exists.
        for (int i = 0; i < 200 && toolbar.getContentScrim() == null; i++) {
            Thread.sleep(20);
            shadowOf(detail.getMainLooper()).idleFor(Duration.ofMillis(50));
        }

        assertEquals("Sunset", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("Sunset", toolbar.getTitle().toString());
        assertNotNull(((ImageView) detail.findViewById(R.id.image)).getDrawable());
        // The test builds its own Palette from the same bitmap to know which colours the activity
        // should have picked.
        Palette palette = Palette.from(bitmap).generate();
        int primary = detail.getResources().getColor(R.color.primary);
        int accent = detail.getResources().getColor(R.color.accent);
        // These checks make sure the picture yields real muted and vibrant swatches, so the
        // comparisons below cannot pass on the fallback colours alone.
        assertNotEquals(primary, palette.getMutedColor(primary));
        assertNotEquals(accent, palette.getVibrantColor(accent));
        // The scrims keep their colour; their alpha follows how far the toolbar is collapsed.
        assertEquals(palette.getMutedColor(primary) & 0xFFFFFF,
                ((ColorDrawable) toolbar.getContentScrim()).getColor() & 0xFFFFFF);
        // The status bar scrim takes the dark muted swatch, with primary_dark as the fallback.
        // Only the RGB bits are compared here as well.
        assertEquals(palette.getDarkMutedColor(detail.getResources().getColor(R.color.primary_dark)) & 0xFFFFFF,
                ((ColorDrawable) toolbar.getStatusBarScrim()).getColor() & 0xFFFFFF);
        FloatingActionButton fab = detail.findViewById(R.id.fab);
        // The button's tint is the vibrant swatch, and this comparison includes alpha.
        assertEquals(palette.getVibrantColor(accent), fab.getBackgroundTintList().getDefaultColor());
    }
}
