// Stands in for the compiler-made access class of the outside SDK that creates a
// ServiceBinderConnection through its private constructor: a marker taken and ignored.
package unnamed;

public class ServiceBinderAccess {
}
