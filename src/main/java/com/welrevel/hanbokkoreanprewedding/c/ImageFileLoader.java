/*
 * Lists image files from a folder named after the app under external storage and returns their
 * absolute paths. Files match on the lowercased text after the last dot in the path. A missing
 * folder shows a dialog whose OK button closes the gallery, and an empty or unreadable folder
 * shows a toast; both return an empty list.
 */
package com.welrevel.hanbokkoreanprewedding.c;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import com.welrevel.hanbokkoreanprewedding.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public final class ImageFileLoader {
	private static List imageExtensions = Arrays.asList("jpg", "jpeg", "png");
	/**
	 * Package-visible so the dialog listener can reach the activity.
	 */
	Context context;

	public ImageFileLoader(Context context) {
		this.context = context;
	}

	public final ArrayList listImageFiles() {
		ArrayList arrayList = new ArrayList();
		File file = new File(Environment.getExternalStorageDirectory() + "/" + context.getString(R.string.app_name));
		if (file.isDirectory()) {
			File[] files = file.listFiles();
			// listFiles gives null when the folder cannot be read.
			if (files != null && files.length > 0) {
				int i = 0;
				while (i < files.length) {
					String filePath = files[i].getAbsolutePath();
					// E.g. a path ending in IMG_1.JPG yields jpg; with no dot in the path the
					// whole path is compared and never matches.
					if (imageExtensions.contains(filePath.substring(filePath.lastIndexOf(".") + 1, filePath.length()).toLowerCase(Locale.getDefault()))) {
						arrayList.add(filePath);
					}
					i++;
				}
			}else {
				Toast.makeText(context, context.getString(R.string.app_name) + " is empty. Please load some images in it !", Toast.LENGTH_LONG).show();
			}
		}else {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("My Work");
			builder.setMessage(context.getString(R.string.app_name) + " You have't added any images yet...");
			builder.setPositiveButton("OK", new CloseGalleryListener(this));
			builder.show();
		}
		return arrayList;
	}
}
