/*
 * An Error whose message ends with " in thread " and the given thread id, and whose stack trace
 * puts the frames held in the shared static natSt array ahead of the Java frames where it was
 * built.
 */
package com.renvozo.nativecrashreport;

public class NativeError  extends Error
{
	private static final long serialVersionUID = 1L;
	/**
	 * Static and shared by every instance; the Throwable constructor calls fillInStackTrace, so
	 * each instance gets the frames this holds at construction.
	 */
	static StackTraceElement[] natSt = new StackTraceElement[0];
    public NativeError(String s, int tid)
    {
        super((new StringBuilder()).append(s).append(" in thread ").append(tid).toString());
    }

    @Override
    public Throwable fillInStackTrace()
    {
        // Captures the Java frames first; frame 0 is then dropped, e.g. 2 native and 5 Java frames
        // give 6 elements.
        super.fillInStackTrace();
        StackTraceElement stackTrace[] = this.getStackTrace();
        // native frames first, then the Java frames without this method's own frame
        StackTraceElement elements[] = new StackTraceElement[stackTrace.length + natSt.length - 1];
        int i = 0;
        for(int j = 0; j < natSt.length; ++i)
        {
            elements[i] = natSt[j];

            ++j;
        }

        for(int k = 1; k < stackTrace.length; ++i)
        {
            elements[i] = stackTrace[k];

            ++k;
        }

        setStackTrace(elements);
        return this;
    }

}
