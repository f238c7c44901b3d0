package android.support.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import com.android.volley.a.i;
import com.android.volley.c;
import com.android.volley.k;
import com.android.volley.s;

import java.util.Map;

/**
 * Static helpers that the shrinking tool merged into one class: the request queue, the charset and
 * cache entry of a reply (handing on to the Volley stand-in), and the crop dialog's face cut-out.
 */
public final class a {
    private a() {
    }

    /** A request queue over the given HTTP stack; null means the default stack. */
    public static s a(Context context, i stack) {
        return new s(stack != null ? stack : new i());
    }

    /** The charset named by the Content-Type header, ISO-8859-1 when it names none. */
    public static String a(Map<String, String> headers) {
        String contentType = headers.get("Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String[] pair = param.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return pair[1].trim();
                }
            }
        }
        return "ISO-8859-1";
    }

    /** The cache entry of a reply. */
    public static c a(k response) {
        return new c(response.a, response.b);
    }

    /**
     * The face cut out of the placed photo: the faceWidth x faceHeight area at the centre of
     * {@code image}, kept where the centred {@code template} is not transparent and transparent
     * elsewhere.
     */
    public static Bitmap a(Bitmap image, Bitmap template, int faceWidth, int faceHeight) {
        Bitmap face = Bitmap.createBitmap(faceWidth, faceHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(face);
        // Any coverage of the template counts whole, so a translucent template still keeps the photo
        // opaque.
        Paint mask = new Paint();
        mask.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(new float[]{
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 0, 0,
                0, 0, 0, 255, 0})));
        canvas.drawBitmap(template, (faceWidth - template.getWidth()) / 2f,
                (faceHeight - template.getHeight()) / 2f, mask);
        Paint photo = new Paint();
        photo.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(image, (faceWidth - image.getWidth()) / 2f,
                (faceHeight - image.getHeight()) / 2f, photo);
        return face;
    }
}
