// Stand-in for the log level of the obfuscated c.a service library (not served by any registry).
package c.a;

public enum LogLevel {
    ERROR
}
