// Stand-in for the ads SDK's request settings, under the name the app's build gave it.
package l1;

public final class f {
    public f(int value) {
    }
}
