/*
 * Prints the constant 7 to standard output and does nothing else.
 */
package air.com.mapyourshow.CAMX16MobileApp;

public class GetVersionCode {
    public static void main(String[] args) {
        System.out.println("7");
    }
}
