// Replacement for the unavailable com.zwy utility library (nine-grid part): one image of a NineGridView.
package com.zwy.nineimageslook;

public class ImageInfo {
    public String thumbnailUrl;  // shown in the grid (URL or file path)
    public String bigImageUrl;   // shown in the preview

    public ImageInfo(String thumbnailUrl, String bigImageUrl) {
        this.thumbnailUrl = thumbnailUrl;
        this.bigImageUrl = bigImageUrl;
    }

    /** The grid sizes its cells itself, so width and height are not kept. */
    public ImageInfo(String thumbnailUrl, String bigImageUrl, int width, int height) {
        this(thumbnailUrl, bigImageUrl);
    }
}
