// Stand-in for the Tencent (QQ) open SDK's usage reporter, which is not available here: it sends
// nothing.
package report;

public final class ApiReporter {
    private static final ApiReporter INSTANCE = new ApiReporter();

    public static ApiReporter getInstance() {
        return INSTANCE;
    }

    public void report(String api, String... params) {
    }
}
