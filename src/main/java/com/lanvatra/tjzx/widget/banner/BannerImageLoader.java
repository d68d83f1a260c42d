/*
 * Adds nothing to the banner library's ImageLoader; subclasses still implement displayImage.
 */
package com.lanvatra.tjzx.widget.banner;

import com.youth.banner.loader.ImageLoader;

public abstract class BannerImageLoader extends ImageLoader {
}
