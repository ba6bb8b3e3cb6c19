/*
 * Builds the filter picker from one source bitmap: a plain header entry plus one entry per preset
 * filter, each shrunk to a square thumbnail and run through its filter. The results go to the
 * static FilterRegistry lists and to the activity's filterList, selectionStates and adapter. Each
 * run replaces the registry lists and clears filterList before filling them, so a run replaces the
 * earlier thumbnails. It ends by posting notifyDataSetChanged to the main thread. Each preset is
 * an ImageFilter whose effects are added in the order listed: tone curves, contrast, brightness,
 * saturation, vignette or grayscale.
 */
package app.callbacks;

import android.graphics.Bitmap;

import app.curve.CurvePoint;
import app.effect.BrightnessEffect;
import app.effect.ContrastEffect;
import app.effect.GrayscaleEffect;
import app.effect.SaturationEffect;
import app.effect.ToneCurveEffect;
import app.effect.VignetteEffect;
import app.filter.ImageFilter;
import app.thumbnail.FilterEntry;
import app.thumbnail.FilterRegistry;

import com.renvezo.picspro.R;
import com.renvezo.picspro.dashboard.FilterActivity;

import java.util.ArrayList;

public final class FilterLoadTask implements Runnable {
    public final FilterActivity activity;
    /**
     * Source image that every entry starts from before scaling; it may be null.
     */
    public final Bitmap bitmap;

    public FilterLoadTask(FilterActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        final FilterActivity activity = this.activity;

        // A null source returns before anything is reset, so the registry and the adapter keep
        // whatever an earlier run left.
        if (bitmap == null) return;

        // Fresh lists are assigned rather than cleared, so any code still holding the previous
        // lists keeps their old contents.
        FilterRegistry.entries = new ArrayList<>();
        FilterRegistry.thumbnails = new ArrayList<>();
        activity.filterList.clear();

        // The header gets the unscaled source and no filter assignment here. Being added first, it
        // becomes thumbnail 0.
        FilterEntry header = new FilterEntry();
        header.bitmap = bitmap;
        // the filter name is looked up but not kept
        activity.getString(R.string.filter_normal);
        FilterRegistry.entries.add(header);

        // Each CurvePoint takes two values on a 0 to 255 scale, and every table in this method
        // starts at (0, 0) and ends at (255, 255); only the points between differ. The struck
        // tables are passed to ToneCurveEffect in rgb, red, green, blue order, and each later
        // filter passes null in the slots where it has no table.
        final CurvePoint[] struckCurveRgb = new CurvePoint[]{
                new CurvePoint(0.0f, 0.0f),
                new CurvePoint(80.0f, 43.0f),
                new CurvePoint(149.0f, 102.0f),
                new CurvePoint(201.0f, 173.0f),
                new CurvePoint(255.0f, 255.0f)
        };

        final CurvePoint[] struckCurveRed = new CurvePoint[]{
                new CurvePoint(0.0f, 0.0f),
                new CurvePoint(125.0f, 147.0f),
                new CurvePoint(177.0f, 199.0f),
                new CurvePoint(213.0f, 228.0f),
                new CurvePoint(255.0f, 255.0f)
        };

        final CurvePoint[] struckCurveGreen = new CurvePoint[]{
                new CurvePoint(0.0f, 0.0f),
                new CurvePoint(57.0f, 76.0f),
                new CurvePoint(103.0f, 130.0f),
                new CurvePoint(167.0f, 192.0f),
                new CurvePoint(211.0f, 229.0f),
                new CurvePoint(255.0f, 255.0f)
        };

        final CurvePoint[] struckCurveBlue = new CurvePoint[]{
                new CurvePoint(0.0f, 0.0f),
                new CurvePoint(38.0f, 62.0f),
                new CurvePoint(75.0f, 112.0f),
                new CurvePoint(116.0f, 158.0f),
                new CurvePoint(171.0f, 204.0f),
                new CurvePoint(212.0f, 233.0f),
                new CurvePoint(255.0f, 255.0f)
        };

        // Clarendon has no composite table, so its three channel tables are passed with null in
        // the rgb slot.
        final CurvePoint[] clarendonRgbCurveRed = new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(56.0f, 68.0f), new CurvePoint(196.0f, 206.0f), new CurvePoint(255.0f, 255.0f)};
        final CurvePoint[] clarendonRgbCurveGreen = new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(46.0f, 77.0f), new CurvePoint(160.0f, 200.0f), new CurvePoint(255.0f, 255.0f)};
        final CurvePoint[] clarendonRgbCurveBlue = new CurvePoint[]{
                new CurvePoint(0.0f, 0.0f),
                new CurvePoint(33.0f, 86.0f),
                new CurvePoint(126.0f, 220.0f),
                new CurvePoint(255.0f, 255.0f)
        };

        // riseBlue and aprilBlue hold the same points, as do riseRed and aprilRed. The rise and
        // april filters differ only in contrast (1.9 vs 1.5), brightness (60 vs 5) and vignette
        // (200 vs 150).
        final CurvePoint[] riseBlue = new CurvePoint[]{
                new CurvePoint(0.0f, 0.0f),
                new CurvePoint(39.0f, 70.0f),
                new CurvePoint(150.0f, 200.0f),
                new CurvePoint(255.0f, 255.0f)
        };

        final CurvePoint[] riseRed = new CurvePoint[]{
                new CurvePoint(0.0f, 0.0f),
                new CurvePoint(45.0f, 64.0f),
                new CurvePoint(170.0f, 190.0f),
                new CurvePoint(255.0f, 255.0f)
        };

        final CurvePoint[] aprilBlue = new CurvePoint[]{
                new CurvePoint(0.0f, 0.0f),
                new CurvePoint(39.0f, 70.0f),
                new CurvePoint(150.0f, 200.0f),
                new CurvePoint(255.0f, 255.0f)
        };

        final CurvePoint[] aprilRed = new CurvePoint[]{
                new CurvePoint(0.0f, 0.0f),
                new CurvePoint(45.0f, 64.0f),
                new CurvePoint(170.0f, 190.0f),
                new CurvePoint(255.0f, 255.0f)
        };

        final CurvePoint[] amazonBlue = new CurvePoint[]{
                new CurvePoint(0.0f, 0.0f),
                new CurvePoint(11.0f, 40.0f),
                new CurvePoint(36.0f, 99.0f),
                new CurvePoint(86.0f, 151.0f),
                new CurvePoint(167.0f, 209.0f),
                new CurvePoint(255.0f, 255.0f)
        };

        // For points up to 100 the second value is lower than the first, for example (69, 23).
        // From 150 up it is higher, for example (207, 233).
        final CurvePoint[] starlitRgb = new CurvePoint[]{
                new CurvePoint(0.0f, 0.0f),
                new CurvePoint(34.0f, 6.0f),
                new CurvePoint(69.0f, 23.0f),
                new CurvePoint(100.0f, 58.0f),
                new CurvePoint(150.0f, 154.0f),
                new CurvePoint(176.0f, 196.0f),
                new CurvePoint(207.0f, 233.0f),
                new CurvePoint(255.0f, 255.0f)
        };

        // Whisper is the only preset other than struck that fills all four curve slots, and
        // whisperRgb has just one inner point, (174, 109).
        final CurvePoint[] whisperRgb = new CurvePoint[]{
                new CurvePoint(0.0f, 0.0f),
                new CurvePoint(174.0f, 109.0f),
                new CurvePoint(255.0f, 255.0f)
        };

        final CurvePoint[] whisperRed = new CurvePoint[]{
                new CurvePoint(0.0f, 0.0f),
                new CurvePoint(70.0f, 114.0f),
                new CurvePoint(157.0f, 145.0f),
                new CurvePoint(255.0f, 255.0f)
        };

        final CurvePoint[] whisperGreen = new CurvePoint[]{
                new CurvePoint(0.0f, 0.0f),
                new CurvePoint(109.0f, 138.0f),
                new CurvePoint(255.0f, 255.0f)
        };

        final CurvePoint[] whisperBlue = new CurvePoint[]{
                new CurvePoint(0.0f, 0.0f),
                new CurvePoint(113.0f, 152.0f),
                new CurvePoint(255.0f, 255.0f)
        };

        final CurvePoint[] limeBlue = new CurvePoint[]{
                new CurvePoint(0.0f, 0.0f),
                new CurvePoint(165.0f, 114.0f),
                new CurvePoint(255.0f, 255.0f)
        };

        final CurvePoint[] haanGreen = new CurvePoint[]{
                new CurvePoint(0.0f, 0.0f),
                new CurvePoint(113.0f, 142.0f),
                new CurvePoint(255.0f, 255.0f)
        };

        // The bluemess red table has eight points, the most of any table here, tied with
        // starlitRgb.
        final CurvePoint[] bluemessRed = new CurvePoint[]{
                new CurvePoint(0.0f, 0.0f),
                new CurvePoint(86.0f, 34.0f),
                new CurvePoint(117.0f, 41.0f),
                new CurvePoint(146.0f, 80.0f),
                new CurvePoint(170.0f, 151.0f),
                new CurvePoint(200.0f, 214.0f),
                new CurvePoint(225.0f, 242.0f),
                new CurvePoint(255.0f, 255.0f)
        };

        // captureFilter is reused for several presets, but each reuse assigns a new ImageFilter
        // first, so no two list items share an object.
        ImageFilter captureFilter;

        // The order of adds below is the thumbnail order after the header, so struck lands at
        // index 1 and audrey at index 16.
        ArrayList<ImageFilter> filterList = new ArrayList<ImageFilter>();

        // Five presets use the no-argument constructor and receive no name: struck, starlit,
        // whisper, lime and bluemess. The other eleven pass their string to the constructor.
        captureFilter = new ImageFilter();
        activity.getString(R.string.struck);
        captureFilter.addEffect(new ToneCurveEffect(struckCurveRgb, struckCurveRed, struckCurveGreen, struckCurveBlue));
        filterList.add(captureFilter);

        ImageFilter clarendon = new ImageFilter(activity.getString(R.string.clarendon));
        // Clarendon adds contrast 1.5, then brightness -10, then its channel curves.
        clarendon.addEffect(new ContrastEffect(1.5f));
        clarendon.addEffect(new BrightnessEffect(-10));
        clarendon.addEffect(new ToneCurveEffect(null, clarendonRgbCurveRed, clarendonRgbCurveGreen, clarendonRgbCurveBlue));
        filterList.add(clarendon);

        ImageFilter oldman = new ImageFilter(activity.getString(R.string.oldman));
        // Oldman stacks five effects, with grayscale added last after brightness, saturation,
        // contrast and vignette.
        oldman.addEffect(new BrightnessEffect(30));
        oldman.addEffect(new SaturationEffect(.8f));
        oldman.addEffect(new ContrastEffect(1.3f));
        // VignetteEffect takes the activity as well as a value: 100 here, 200 for rise and haan,
        // and 150 for april.
        oldman.addEffect(new VignetteEffect(100, activity));
        oldman.addEffect(new GrayscaleEffect());
        filterList.add(oldman);

        ImageFilter mars = new ImageFilter(activity.getString(R.string.mars));
        mars.addEffect(new ContrastEffect(1.5f));
        mars.addEffect(new BrightnessEffect(10));
        filterList.add(mars);

        ImageFilter rise = new ImageFilter(activity.getString(R.string.rise));
        rise.addEffect(new ContrastEffect(1.9f));
        rise.addEffect(new BrightnessEffect(60));
        rise.addEffect(new VignetteEffect(200, activity));
        rise.addEffect(new ToneCurveEffect(null, riseRed, null, riseBlue));
        filterList.add(rise);

        ImageFilter april = new ImageFilter(activity.getString(R.string.april));
        april.addEffect(new ContrastEffect(1.5f));
        april.addEffect(new BrightnessEffect(5));
        april.addEffect(new VignetteEffect(150, activity));
        april.addEffect(new ToneCurveEffect(null, aprilRed, null, aprilBlue));
        filterList.add(april);

        ImageFilter amazon = new ImageFilter(activity.getString(R.string.amazon));
        amazon.addEffect(new ContrastEffect(1.2f));
        // Amazon sets only the blue slot, after a 1.2 contrast.
        amazon.addEffect(new ToneCurveEffect(null, null, null, amazonBlue));
        filterList.add(amazon);

        captureFilter = new ImageFilter();
        activity.getString(R.string.starlit);
        captureFilter.addEffect(new ToneCurveEffect(starlitRgb, null, null, null));
        filterList.add(captureFilter);

        captureFilter = new ImageFilter();
        activity.getString(R.string.whisper);
        captureFilter.addEffect(new ContrastEffect(1.5f));
        captureFilter.addEffect(new ToneCurveEffect(whisperRgb, whisperRed, whisperGreen, whisperBlue));
        filterList.add(captureFilter);

        captureFilter = new ImageFilter();
        activity.getString(R.string.lime);
        captureFilter.addEffect(new ToneCurveEffect(null, null, null, limeBlue));
        filterList.add(captureFilter);

        captureFilter = new ImageFilter(activity.getString(R.string.haan));
        captureFilter.addEffect(new ContrastEffect(1.3f));
        captureFilter.addEffect(new BrightnessEffect(60));
        captureFilter.addEffect(new VignetteEffect(200, activity));
        // Haan uses the same contrast, brightness and vignette pattern as rise but with different
        // values, and gives a curve only to green.
        captureFilter.addEffect(new ToneCurveEffect(null, null, haanGreen, null));
        filterList.add(captureFilter);

        captureFilter = new ImageFilter();
        activity.getString(R.string.bluemess);
        // Bluemess adds its red curve before brightness and contrast, the reverse of clarendon's
        // order.
        captureFilter.addEffect(new ToneCurveEffect(null, bluemessRed, null, null));
        captureFilter.addEffect(new BrightnessEffect(30));
        captureFilter.addEffect(new ContrastEffect(1.0f));
        filterList.add(captureFilter);

        captureFilter = new ImageFilter(activity.getString(R.string.adele));
        // Adele, cruz and audrey all start with SaturationEffect(-100). Cruz adds contrast 1.3 and
        // brightness 20, and audrey is cruz plus one red curve.
        captureFilter.addEffect(new SaturationEffect(-100.0f));
        filterList.add(captureFilter);

        captureFilter = new ImageFilter(activity.getString(R.string.cruz));
        captureFilter.addEffect(new SaturationEffect(-100.0f));
        captureFilter.addEffect(new ContrastEffect(1.3f));
        captureFilter.addEffect(new BrightnessEffect(20));
        filterList.add(captureFilter);

        captureFilter = new ImageFilter(activity.getString(R.string.metropolis));
        // Metropolis passes -1.0 where the other three pass -100, with contrast 1.7 and brightness
        // 70.
        captureFilter.addEffect(new SaturationEffect(-1.0f));
        captureFilter.addEffect(new ContrastEffect(1.7f));
        captureFilter.addEffect(new BrightnessEffect(70));
        filterList.add(captureFilter);

        captureFilter = new ImageFilter(activity.getString(R.string.audrey));
        final CurvePoint[] audreyRed = new CurvePoint[]{new CurvePoint(0.0f, 0.0f), new CurvePoint(124.0f, 138.0f), new CurvePoint(255.0f, 255.0f)};
        captureFilter.addEffect(new SaturationEffect(-100.0f));
        captureFilter.addEffect(new ContrastEffect(1.3f));
        captureFilter.addEffect(new BrightnessEffect(20));
        captureFilter.addEffect(new ToneCurveEffect(null, audreyRed, null, null));
        filterList.add(captureFilter);

        // Each preset gets an entry that points at the full-size source; scaling happens in the
        // next loop. The 16 filter entries follow the header, for 17 entries in all.
        for (ImageFilter filter : filterList) {
            FilterEntry captureEntry = new FilterEntry();
            captureEntry.bitmap = bitmap;
            captureEntry.filter = filter;
            FilterRegistry.entries.add(captureEntry);
        }
        // thumbnailList is the same object as activity.filterList, which was cleared at the top,
        // so the addAll below fills it with the 17 entries.
        ArrayList<FilterEntry> thumbnailList = activity.filterList;

        for (FilterEntry entry : FilterRegistry.entries) {

            // getDimension returns pixels as a float and is read again for every entry. The int
            // cast truncates, so 157.5 becomes 157. Width and height both use it, so each
            // thumbnail is square whatever the source's aspect ratio. The false argument turns off
            // bilinear filtering.
            float dimension = activity.getResources().getDimension(R.dimen.thumbnail_size);
            entry.bitmap = Bitmap.createScaledBitmap(entry.bitmap, (int) dimension, (int) dimension, false);
            // The filter runs on the small bitmap, so its cost scales with thumbnail pixels, not
            // source pixels. Its output replaces the entry's bitmap.
            entry.bitmap = entry.filter.apply(entry.bitmap);
            // thumbnails receives the same FilterEntry objects as entries, in the same order.
            FilterRegistry.thumbnails.add(entry);
        }
        thumbnailList.addAll(FilterRegistry.thumbnails);

        // Adds one false flag per thumbnail; selectionStates is not cleared here, so repeated runs
        // keep adding to it.
        for (Object obj : activity.filterList) {
            activity.selectionStates.add(false);
        }
        // The adapter gets the activity's list itself, not a copy, so later additions to
        // selectionStates also show up in the adapter.
        activity.filterAdapter.selectedFlags = activity.selectionStates;
        // RecyclerView adapters must be notified on the main thread, so the refresh goes through
        // runOnUiThread. If run is already on that thread, the Runnable runs at once.
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                activity.filterAdapter.notifyDataSetChanged();
            }
        });
    }

}
