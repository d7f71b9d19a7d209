/*
 * Static entry points that take a fastjson2 annotation processor, bean or field info, and the
 * reflected member or class of a type. None of them reads or changes its arguments.
 */
package unnamed;

import com.alibaba.fastjson2.codec.BeanInfo;
import com.alibaba.fastjson2.codec.FieldInfo;
import com.alibaba.fastjson2.modules.ObjectWriterAnnotationProcessor;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class AnnotationProcessors {

    public static void processField(ObjectWriterAnnotationProcessor processor, BeanInfo beanInfo, FieldInfo fieldInfo, Class type, Field field) {
    }

    public static void processMethod(ObjectWriterAnnotationProcessor processor, BeanInfo beanInfo, FieldInfo fieldInfo, Class type, Method method) {
    }

    public static void processClass(ObjectWriterAnnotationProcessor processor, BeanInfo beanInfo, Class type) {
    }
}
