/*
 * Static helpers for simple integer arithmetic, string joining with a presized StringBuilder,
 * reading an interface from a Parcel, and building RecyclerView description text. Every helper
 * stands alone with no shared state. The capacity arguments only presize the builder and never
 * change the resulting text.
 */
package app.util.text;

import android.os.Parcel;
import android.os.RemoteException;

import androidx.recyclerview.widget.RecyclerView;

import c.c.b.b.b.j.d_2;
import c.c.b.b.e.a.lv1;

import com.google.android.gms.dynamic.IObjectWrapper;

import java.util.LinkedHashMap;

import org.xmlpull.v1.XmlPullParser;

public class Strings {
    public static int scaleAndOffset(int value, int factor, int divisor, int offset) {
        // Multiplies before dividing, and integer division truncates. For example, (7, 3, 2, 1)
        // gives 21 / 2 = 10, plus 1, so 11. A large product wraps around before the division.
        return value * factor / divisor + offset;
    }

    public static int offsetLength(String text, int offset) {
        // A null text counts as "null", so offsetLength(null, 2) returns 6.
        return String.valueOf(text).length() + offset;
    }

    public static RemoteException remoteError(String tag, Throwable th) {
        d_2.c(tag, th);
        // The exception is returned rather than thrown, so the caller must throw it.
        return new RemoteException();
    }

    public static IObjectWrapper readInterface(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled after the binder is read, so the caller must not touch it again.
        parcel.recycle();
        return wrapper;
    }

    public static String joinWithInt(int capacity, String prefix, int id) {
        return new StringBuilder(capacity).append(prefix).append(id).toString();
    }

    public static String joinWithLong(int capacity, String prefix, long id, String suffix) {
        return new StringBuilder(capacity).append(prefix).append(id).append(suffix).toString();
    }

    public static String joinStrings(int capacity, String first, String second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }

    public static String joinThree(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }

    public static String appendExceptionLabel(RecyclerView recyclerView, StringBuilder sb) {
        // Appends to the caller's builder and returns its whole contents, including any text it
        // already held.
        sb.append(" ").append(recyclerView).append(", adapter:").append(recyclerView.getAdapter()).append(", layout:").append(recyclerView.getLayoutManager()).append(", context:").append(recyclerView.getContext());
        return sb.toString();
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat3(String first, String second, String third) {
        return first + second + third;
    }

    public static String appendBoth(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String suffix) {
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }

    public static StringBuilder newBuilderMixed(int capacity, String a, int b, String c, int d) {
        // Returns the builder itself so the caller can keep appending. buildMixed does the same
        // appends but returns the finished string.
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilderStrings(int capacity, String a, String b, String c, String d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static void putChecked(String name, String message, lv1 fragment, String listenerName, LinkedHashMap map, String tag, lv1 listener) {
        d_2.a(name, message);
        d_2.a(fragment, listenerName);
        // The put runs only if both d_2.a calls return normally. An existing tag keeps its
        // original place in the LinkedHashMap's order.
        map.put(tag, listener);
    }

    public static String buildMixed(int capacity, String a, int b, String c, int d) {
        return new StringBuilder(capacity).append(a).append(b).append(c).append(d).toString();
    }

    public static String concatInt(String text, int id) {
        // For example, concatInt("id", 5) gives "id5".
        return text + id;
    }

    public static StringBuilder newBuilderWith(String a, String b) {
        return new StringBuilder().append(a).append(b);
    }
}
