// Stand-in for a slider value callback of the merged UI library, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.userinfo;

public interface SlideValueListener {
    void onIntensityChanged(int intensity);
}
