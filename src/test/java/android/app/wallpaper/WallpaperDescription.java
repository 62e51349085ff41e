package android.app.wallpaper;

/** Fills a gap of the host: Robolectric's wallpaper shadow names this API 36 class under SDK 35. */
public class WallpaperDescription {
}
