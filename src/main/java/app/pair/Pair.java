/*
 * Holds two values as an immutable pair, with null allowed in either slot; equality, hash and text
 * form are all derived from both fields.
 */
package app.pair;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class Pair<A, B> implements Serializable {
    public final A first;
    public final B second;

    public Pair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) other;
        // The comparison treats nulls as values, so two pairs that both hold (null, null) are
        // equal.
        return Intrinsics.areEqual(this.first, pair.first) && Intrinsics.areEqual(this.second, pair.second);
    }

    public int hashCode() {
        A first = this.first;
        int secondHash = 0;
        // The hash is first * 31 + second, counting a null as 0; for example, hashes 2 and 5 give
        // 2 * 31 + 5 = 67.
        int hashCode = (first != null ? first.hashCode() : 0) * 31;
        B second = this.second;
        if (second != null) {
            secondHash = second.hashCode();
        }
        return hashCode + secondHash;
    }

    /**
     * The text form is "(first, second)", so a pair of 1 and null prints as "(1, null)".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('(');
        sb.append(this.first);
        sb.append(", ");
        sb.append(this.second);
        sb.append(')');
        return sb.toString();
    }
}
