/*
 * Picasso image transformation that returns a blurred and darkened copy of the source bitmap. The
 * blur runs through RenderScript's intrinsic blur, and a colour filter then darkens the result.
 * The source is recycled and the new bitmap is returned.
 */
package fight.fan.com.fanfight.utills;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.squareup.picasso.Transformation;

import java.lang.ref.WeakReference;

public class BlurTransformation implements Transformation {
    /**
     * Held weakly so a cached transformation does not keep an Activity alive; if that context has
     * been collected, get() returns null.
     */
    WeakReference<Context> context;
    public BlurTransformation(Context context)
    {
        this.context = new WeakReference<>(context);
    }

    @Override
    public Bitmap transform(Bitmap source) {


        RenderScript rs = RenderScript.create(context.get());
        // A mutable ARGB_8888 copy matches the 4-byte U8_4 element used by the blur and can be
        // drawn into later; copy() can return null, so that case frees the RenderScript context
        // and returns early.
        Bitmap blurredBitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        if(blurredBitmap==null) {
            rs.destroy();
            return null;
        }
        Allocation input = Allocation.createFromBitmap(rs, blurredBitmap, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
        Allocation output = Allocation.createTyped(rs, input.getType());


        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        script.setRadius(17f);
        script.setInput(input);
        script.forEach(output);

        output.copyTo(blurredBitmap);

        input.destroy();
        output.destroy();
        script.destroy();
        rs.destroy();



        Paint paint = new Paint();
        // Each RGB channel is multiplied by 0x97/255, about 0.59, with nothing added; a red of 200
        // becomes 118.
        paint.setColorFilter(new LightingColorFilter(0xFF979797, 0));
        Canvas c = new Canvas(blurredBitmap);
        c.drawBitmap(blurredBitmap, 0, 0, paint);



        // Picasso requires the input to be recycled when a different bitmap is returned.
        source.recycle();

        return blurredBitmap;
    }

    @Override
    public String key() {
        // Picasso uses this as the cache key, so every instance shares one key whatever its
        // context.
        return "blur";
    }
}
