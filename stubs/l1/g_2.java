// Stand-in for the ads SDK's ad request, under the name the app's build gave it.
package l1;

public final class g_2 {
    public g_2(f settings) {
    }
}
