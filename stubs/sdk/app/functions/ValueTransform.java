// Stand-in for kotlinx.coroutines' flow transform function, under the name the merged code calls (no served artifact holds it): only the called members, no work.
package app.functions;

public interface ValueTransform {
}
