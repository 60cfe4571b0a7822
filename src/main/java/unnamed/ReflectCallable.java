package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Callable invoked positionally or by a map that reports its parameters, return type, type
 * parameters, visibility and modifiers.
 */
public interface ReflectCallable extends Annotated {

    Object call(Object... objArr);

    Object callBy(Map map);

    List getParameters();

    CredentialHandler getReturnType();

    List getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

}
