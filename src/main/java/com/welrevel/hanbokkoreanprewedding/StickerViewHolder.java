/*
 * Holds a sticker cell's ImageView, kept in the cell's tag for reuse.
 */
package com.welrevel.hanbokkoreanprewedding;

import android.widget.ImageView;

final class StickerViewHolder {
  ImageView imageView;
}
