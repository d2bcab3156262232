/*
 * Drives the whole app under Robolectric with native graphics. It starts from the package's launch
 * intent and reaches each screen only through taps and the intents they start. launch, open and
 * openDetail chain those steps, and open sends each intent through a Parcel before building the
 * next activity, so extras must survive marshalling. Glide decodes on its own threads, so loaded
 * polls until a view has its drawable. WallpaperShadow keeps the set image in a static field for
 * one test to read.
 */
package com.daldavio.eyemakeupstepbystephd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each job run as a user would: from the launcher, by taps, through the intents each screen starts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppJobsTest {

    @Test
    public void launcherShowsTheTenHomeTiles() {
        // Only laid-out children are read, so all ten tiles must fit on the test screen for the
        // list to match.
        RecyclerView grid = launch().findViewById(R.id.list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            titles.add(((TextView) grid.getChildAt(i).findViewById(R.id.tv_species)).getText().toString());
            assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.img_thumbnail)).getDrawable());
        }
        assertEquals(Arrays.asList("Step By Step", "Ideas", "Lips and Eyes 1", "Lips and Eyes 2", "Lips and Eyes 3",
                "Collection 1", "Collection 2", "Collection 3", "Collection 4", "Collection 5"), titles);
    }

    @Test
    public void stepByStepOpensTheTwentyEightSets() {
        Activity sets = open(launch(), 0, CollectionActivity.class);
        RecyclerView grid = sets.findViewById(R.id.list);
        // Counts the adapter's items, because only the tiles that fit on screen exist as children.
        assertEquals(28, grid.getAdapter().getItemCount());
        assertEquals("Collection 1", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_species)).getText().toString());
    }

    @Test
    public void aSetOpensItsStepByStepFolder() {
        Activity sets = open(launch(), 0, CollectionActivity.class);
        // Position 4 is the fifth set, which the assertions tie to folder s5.
        ImageListActivity4K images = open(sets, 4, ImageListActivity4K.class);
        assertEquals("step by step/s5/1.jpg", images.items.get(0).getTitle());
        assertEquals("file:///android_asset/step by step/s5/2.jpg", images.items.get(1).getImageUrl());
        assertEquals("Image1", images.items.get(1).getDescription());
        assertEquals("Choose Image", images.getSupportActionBar().getTitle());
        RecyclerView grid = images.findViewById(R.id.list);
        assertEquals(2, grid.getChildCount());
        // Waits for Glide, since the thumbnail loads off the main thread.
        assertNotNull(loaded((ImageView) grid.getChildAt(1)));
    }

    @Test
    public void aHomeTileOpensItsFolder() {
        // folders[pos - 1] is the folder for home tile pos, in tile order after "Step By Step".
        String[] folders = {"ideas", "lip and eye", "lip and eye 2", "lip and eye 3", "a", "b", "d", "f", "g"};
        Activity home = launch();
        for (int pos = 1; pos <= 9; pos++) {
            // Each open takes the next started intent, so every tap's intent is used up before the
            // next tap, and all nine run from one home activity.
            ImageListActivity images = open(home, pos, ImageListActivity.class);
            assertEquals(folders[pos - 1] + "/1.jpg", images.items.get(0).getTitle());
            // The home folders' second item is described "Eye Design 1", where the sets give
            // "Image1".
            assertEquals("Eye Design 1", images.items.get(1).getDescription());
        }
    }

    @Test
    public void anImageTapOpensTheDetailAtThatImage() {
        DetailActivity detail = openDetail();
        // The detail title is the tapped image's description, here item 1.
        assertEquals("Eye Design 1", detail.getTitle().toString());
        ViewPager pager = detail.findViewById(R.id.container);
        // The pager opens at the tapped index rather than at 0.
        assertEquals(1, pager.getCurrentItem());
        assertEquals("file:///android_asset/ideas/2.jpg", detail.items.get(1).getImageUrl());
        assertNotNull(loaded(shownImage(pager)));
        // The ad stand-in serves no interstitial, so back leaves the pager at once.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void swipingMovesTheTitleAndAPinchZoomsUpToTheMax() {
        DetailActivity detail = openDetail();
        ViewPager pager = detail.findViewById(R.id.container);
        pager.beginFakeDrag();
        // Dragging right moves toward the previous page. The assertions expect it to settle on
        // page 0.
        pager.fakeDragBy(pager.getWidth() * 0.6f);
        pager.endFakeDrag();
        // Lets the settling scroll finish and the page-change callbacks run before anything is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0, detail.currentPosition);
        // The title follows the shown page, so page 0 gives "Eye Design 0".
        assertEquals("Eye Design 0", detail.getTitle().toString());

        TouchImageView image = (TouchImageView) loaded(shownImage(pager));
        float fitted = scaleOf(image);
        // The span grows about 8.3 times, past any max, so the scale stops at fitted × maxZoom.
        // The assertion expects that to be 4 × fitted.
        pinch(image, 180, 1500);
        assertEquals(4 * fitted, scaleOf(image), 0.01f);
        // Shrinking below 1x clamps to 1, which refits from scratch, so the exact fitted scale
        // returns and the tolerance can be tight.
        pinch(image, 1500, 180);
        assertEquals(fitted, scaleOf(image), 0.0001f);
    }

    /**
     * Robolectric's own WallpaperManager shadow can't load on SDK 35 (it names an SDK 36 class): this
     * one keeps the image handed to setStream.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Static, so the test reads the decoded image without reaching the shadow instance.
         */
        static Bitmap wallpaper;

        @Implementation
        protected int setStream(InputStream data, Rect visibleCropHint, boolean allowBackup, int which) {
            wallpaper = BitmapFactory.decodeStream(data);
            return 1;
        }
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void setAsWallpaperAfterConfirming() {
        DetailActivity detail = openDetail();
        Toolbar bar = detail.findViewById(androidx.appcompat.R.id.action_bar);
        // The three toolbar actions are set, download and share, the ids the other tests use.
        assertEquals(3, bar.getMenu().size());
        assertEquals("Set as wallpaper", bar.getMenu().findItem(R.id.set).getTitle().toString());
        bar.getMenu().performIdentifierAction(R.id.set, 0);
        // Setting the wallpaper first asks for confirmation in this dialog.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work left queued on the main looper before the result is checked.
        idle();
        assertEquals(120, WallpaperShadow.wallpaper.getWidth());
        assertEquals("Wallpaper successfully changed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadSavesTheJpegOrAsksForThePermission() throws Exception {
        DetailActivity detail = openDetail();
        Toolbar bar = detail.findViewById(androidx.appcompat.R.id.action_bar);
        bar.getMenu().performIdentifierAction(R.id.download, 0);
        // Without the permission, the first tap only asks for it, with request code 0.
        assertEquals(0, shadowOf(detail).getLastRequestedPermission().requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(detail).getLastRequestedPermission().requestedPermissions[0]);

        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        bar.getMenu().performIdentifierAction(R.id.download, 0);
        // After the grant, one tap writes exactly one file into "Blouse_Designs" under the
        // external storage root.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Blouse_Designs").listFiles();
        assertEquals(1, saved.length);
        try (FileInputStream in = new FileInputStream(saved[0])) {
            // Every JPEG file begins with the bytes FF D8.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        assertEquals("File Successfully Donwloaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTheImageThroughAChooser() {
        DetailActivity detail = openDetail();
        shadowOf(detail.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Robolectric has no media provider: its resolver answers the insert with the id 1 and
        // takes the stream written there.
        Uri inserted = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(detail.getContentResolver()).registerOutputStream(inserted, written);
        Toolbar bar = detail.findViewById(androidx.appcompat.R.id.action_bar);
        bar.getMenu().performIdentifierAction(R.id.share, 0);
        // The image's JPEG bytes were written into the stream registered for the inserted URI.
        assertEquals((byte) 0xFF, written.toByteArray()[0]);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The shared stream is the media store URI of the inserted image.
        assertEquals(inserted, send.getParcelableExtra(Intent.EXTRA_STREAM));

        // No stream takes the next insert, so the media store gives no URI: a toast, no chooser.
        bar.getMenu().performIdentifierAction(R.id.share, 0);
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals("Sorry, this image could not be shared", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void zoomOutPageTransformerFadesAndShrinksOnlyTheRightPage() {
        ZoomOutPageTransformer transformer = new ZoomOutPageTransformer();
        View page = new View(RuntimeEnvironment.getApplication());
        // Laying the page out gives it width 200, which the translation depends on.
        page.layout(0, 0, 200, 100);
        // Position is the page's offset from the centre in page widths. Beyond ±1 the page is
        // hidden, and a left page in (-1, 0] is left untouched. The right page fades and shrinks,
        // and it is shifted left by width × position, so at 0.5 that is 200 × 0.5 = 100.
        transformer.transformPage(page, -1.5f);
        assertEquals(0f, page.getAlpha(), 0f);
        transformer.transformPage(page, 0.5f);
        assertEquals(0.5f, page.getAlpha(), 0f);
        assertEquals(-100f, page.getTranslationX(), 0f);
        assertEquals(0.875f, page.getScaleX(), 0f);
        transformer.transformPage(page, -0.5f);
        assertEquals(1f, page.getAlpha(), 0f);
        assertEquals(0f, page.getTranslationX(), 0f);
        assertEquals(1f, page.getScaleY(), 0f);
        transformer.transformPage(page, 1.5f);
        assertEquals(0f, page.getAlpha(), 0f);
    }

    /** Starts the launcher activity that the package manager names. */
    static Activity launch() {
        // Uses the package manager's launch intent, so the manifest's launcher entry is what gets
        // tested.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create, start, resume and visible, so the grid is laid out before any taps.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Taps the grid's tile at position and starts the screen it asks for, its intent sent through a parcel. */
    static <T extends Activity> T open(Activity from, int position, Class<T> expected) {
        RecyclerView grid = from.findViewById(R.id.list);
        // findViewByPosition gives null for a tile that is not laid out, so the position must be
        // on screen.
        View tile = grid.getLayoutManager().findViewByPosition(position);
        float x = tile.getLeft() + tile.getWidth() / 2f;
        float y = tile.getTop() + tile.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A DOWN and an UP 50 ms later at the same point make a short press that reads as a tap.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Takes the recorded intent off the queue. If the tap started nothing, this is null and
        // the next line fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        // A round trip through a Parcel, as across processes, so an extra that cannot be
        // marshalled fails here.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return Robolectric.buildActivity(expected, received).setup().get();
    }

    /** Home, "Ideas", then the second image. */
    static DetailActivity openDetail() {
        // Home tile 1 is "Ideas", and its grid position 1 is the second image.
        return open(open(launch(), 1, ImageListActivity.class), 1, DetailActivity.class);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits a little for Glide, which decodes on its own threads. */
    static ImageView loaded(ImageView view) {
        // Polls up to 200 × 10 ms, about 2 s. It returns the view even if it is still empty, so
        // callers assert on it.
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            SystemClock.sleep(10);
            // Runs Glide's posted main-thread callback, which is what sets the drawable.
            idle();
        }
        return view;
    }

    static ImageView shownImage(ViewPager pager) {
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem());
        return page.getView().findViewById(R.id.detail_image);
    }

    static float scaleOf(ImageView view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        // The fit and the zoom are uniform, so the x scale alone gives fitted scale × zoom.
        return values[Matrix.MSCALE_X];
    }

    /** Two fingers on the view's centre, their distance going from one span to the other in steps. */
    static void pinch(View view, float fromSpan, float toSpan) {
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        view.onTouchEvent(touch(time, MotionEvent.ACTION_DOWN, 1, cx, cy, fromSpan));
        // Index 1 shifted into the action marks the second finger going down.
        view.onTouchEvent(touch(time, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, cx, cy, fromSpan));
        for (int step = 1; step <= 10; step++) {
            float span = fromSpan + (toSpan - fromSpan) * step / 10;
            view.onTouchEvent(touch(time + step * 20, MotionEvent.ACTION_MOVE, 2, cx, cy, span));
        }
        // The second finger lifts first, so TouchImageView's pointer-up branch goes on from finger
        // 0.
        view.onTouchEvent(touch(time + 220, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, cx, cy, toSpan));
        view.onTouchEvent(touch(time + 240, MotionEvent.ACTION_UP, 1, cx, cy, toSpan));
    }

    static MotionEvent touch(long time, int action, int pointers, float cx, float cy, float span) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            // Pointer 0 sits left of the centre and pointer 1 right of it, so their distance
            // equals span.
            coords[i].x = cx + (i == 0 ? -span : span) / 2;
            coords[i].y = cy;
        }
        // metaState, buttonState, deviceId, edgeFlags, source and flags are 0, and both precisions
        // are 1.
        return MotionEvent.obtain(time, time, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}
