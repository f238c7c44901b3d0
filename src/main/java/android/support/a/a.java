/*
 * Cuts a shaped face out of a photo with two draws onto a new bitmap that starts fully
 * transparent. The centred template goes down first as an alpha mask, and then the centred photo
 * is blended over it with SRC_IN, so the photo shows only where the mask left alpha.
 */
package android.support.a;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

/**
 * The crop dialog's face cut-out.
 */
public final class a {
    private a() {
    }

    /**
     * The face cut out of the placed photo: the faceWidth x faceHeight area at the centre of
     * {@code image}, kept where the centred {@code template} is not transparent and transparent
     * elsewhere.
     */
    public static Bitmap cropFace(Bitmap image, Bitmap template, int faceWidth, int faceHeight) {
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
        // Centring offsets can be fractional or negative: a 120-wide template on a 100-wide face
        // starts at -10, and whatever falls outside the face is clipped.
        canvas.drawBitmap(template, (faceWidth - template.getWidth()) / 2f,
                (faceHeight - template.getHeight()) / 2f, mask);
        Paint photo = new Paint();
        // SRC_IN takes the photo's colour times the mask's alpha, so clear mask pixels stay clear.
        photo.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(image, (faceWidth - image.getWidth()) / 2f,
                (faceHeight - image.getHeight()) / 2f, photo);
        return face;
    }
}
