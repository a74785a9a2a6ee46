// Stand-in for a library's task handle that ViewActionHandler's kind 1 (a kind nothing in the app
// creates) releases; only the called member, no work.
package app.work;

public interface TaskHandle {
    void release();
}
