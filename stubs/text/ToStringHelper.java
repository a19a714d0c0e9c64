// Replacement for the text library's toString builder: a class name and a chain of value holders.
package text;

import androidx.activity.result.c_2;

public final class ToStringHelper {
    private final String className;
    private final c_2 head = new c_2();
    public Object tail = head;

    public ToStringHelper(String className, int kind) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(className).append('{');
        String separator = "";
        for (c_2 holder = (c_2) head.z; holder != null; holder = (c_2) holder.z) {
            text.append(separator).append(holder.y_3);
            separator = ", ";
        }
        return text.append('}').toString();
    }
}
