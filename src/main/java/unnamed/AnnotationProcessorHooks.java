/*
 * Holds no-op hooks matching fastjson2's object reader annotation processor callbacks for a bean,
 * its fields, its methods and their parameters. Each method takes the processor first and ignores
 * every argument, so nothing in the bean info or field info is changed.
 */
package unnamed;

import com.alibaba.fastjson2.codec.BeanInfo;
import com.alibaba.fastjson2.codec.FieldInfo;
import com.alibaba.fastjson2.modules.ObjectReaderAnnotationProcessor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

/**
 * Annotation processor hooks for fastjson2.
 * Empty default bodies for ObjectReaderAnnotationProcessor callbacks.
 */
public final class AnnotationProcessorHooks {

    public static void onBeanInfo(ObjectReaderAnnotationProcessor processor, BeanInfo beanInfo, Class<?> beanClass) {
    }

    /**
     * The parameter and its index come in together, but neither is read, so a call leaves the
     * field info as it was.
     */
    public static void onConstructorParameter(
            ObjectReaderAnnotationProcessor processor,
            FieldInfo fieldInfo,
            Class<?> beanClass,
            Constructor<?> constructor,
            int paramIndex,
            Parameter parameter
    ) {
    }

    public static void onField(
            ObjectReaderAnnotationProcessor processor,
            FieldInfo fieldInfo,
            Class<?> beanClass,
            Field field
    ) {
    }

    public static void onMethod(
            ObjectReaderAnnotationProcessor processor,
            FieldInfo fieldInfo,
            Class<?> beanClass,
            Method method
    ) {
    }

    /**
     * Works the same as the constructor form, with a method in place of the constructor.
     */
    public static void onMethodParameter(
            ObjectReaderAnnotationProcessor processor,
            FieldInfo fieldInfo,
            Class<?> beanClass,
            Method method,
            int paramIndex,
            Parameter parameter
    ) {
    }
}
