/*
 * Immutable pair of a title and a file path.
 */
package com.welrevel.hanbokkoreanprewedding.c;

public final class ImageItem {
	private String path;
	private String title;
	/**
	 * Arguments go title first, then path.
	 */
	public ImageItem(String title, String path) {
		this.title = title;
		this.path = path;
	}
	public String getTitle() {
		return this.title;
	}
	public String getPath() {
		return this.path;
	}
}
