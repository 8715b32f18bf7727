/* Stand-in for the StartApp SDK (com.startapp.android.publish): no ad server here, nothing is shown. */
package com.startapp.android.publish;

public interface Ad {
}
