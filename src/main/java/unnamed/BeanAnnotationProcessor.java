/*
 * Reads one member of a Jackson or fastjson 1.x annotation and copies its value into a shared
 * BeanInfo. A caller passes the annotation type's methods to accept one at a time, and kind
 * decides which member names count and which BeanInfo fields or feature masks they set. The
 * BeanInfo is changed in place and built up across repeated calls. Exceptions thrown while reading
 * a member or casting its value are caught and dropped.
 */
package unnamed;

import com.alibaba.fastjson2.JSONReader;
import com.alibaba.fastjson2.JSONWriter;
import com.alibaba.fastjson2.codec.BeanInfo;
import com.alibaba.fastjson2.util.BeanUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.function.Consumer;

public final class BeanAnnotationProcessor implements Consumer {
    /**
     * Selects the branch in accept; 12 and any value outside 0 to 11 fall to the
     * JsonIgnoreProperties branch.
     */
    public final int kind;
    public final BeanInfo beanInfo;
    public final Annotation annotation;

    /**
     * Both constructors store the same three values and differ only in parameter order, so either
     * gives an identical processor.
     */
    public BeanAnnotationProcessor(Annotation annotation, BeanInfo beanInfo, int kind) {
        this.kind = kind;
        this.annotation = annotation;
        this.beanInfo = beanInfo;
    }

    public BeanAnnotationProcessor(BeanInfo beanInfo, Annotation annotation, int kind) {
        this.kind = kind;
        this.beanInfo = beanInfo;
        this.annotation = annotation;
    }

    @Override
    public void accept(Object obj) {
        Method m = (Method) obj;
        // Only the name is compared, so the casts below assume the expected return type; a
        // same-named member of another type throws ClassCastException, which the catch drops.
        String name = m.getName();
        // Each kind is one of the libraries' annotation lambdas, in their source order, written out:
        // a Jackson or fastjson 1.x annotation's member named here sets the matching BeanInfo part.
        try {
            switch (this.kind) {
                case 0:
                    // BeanUtils' isWriteEnumAsJavaBean lambda.
                    BeanUtils.processJSONType1x(this.beanInfo, this.annotation, m);
                    return;
                case 1:
                    // BeanUtils' JsonFormat lambda.
                    if (name.equals("pattern")) {
                        String pattern = (String) m.invoke(this.annotation);
                        // An empty pattern leaves any earlier format in place.
                        if (pattern.length() != 0) {
                            this.beanInfo.format = pattern;
                        }
                    }
                    return;
                case 2:
                    // BeanUtils' JsonInclude lambda.
                    if (name.equals("value")) {
                        // The enum constant's name is compared, so the annotation's enum class is
                        // never referenced. Flags are OR-ed in and never cleared: ALWAYS adds
                        // WriteNulls, NON_DEFAULT adds NotWriteDefaultValue, and other values such
                        // as NON_NULL change nothing.
                        String include = ((Enum) m.invoke(this.annotation)).name();
                        switch (include) {
                            case "ALWAYS":
                                this.beanInfo.writerFeatures |= JSONWriter.Feature.WriteNulls.mask;
                                break;
                            case "NON_DEFAULT":
                                this.beanInfo.writerFeatures |= JSONWriter.Feature.NotWriteDefaultValue.mask;
                                break;
                            default:
                                break;
                        }
                    }
                    return;
                case 3:
                case 4:
                case 5:
                    // ObjectReaderBaseModule's three getCreator lambdas, which are alike.
                    if (name.equals("parameterNames")) {
                        String[] createParameterNames = (String[]) m.invoke(this.annotation);
                        // An empty array keeps any parameter names set before.
                        if (createParameterNames.length != 0) {
                            this.beanInfo.createParameterNames = createParameterNames;
                        }
                    }
                    return;
                case 6:
                    // ReaderAnnotationProcessor's JsonSubTypes lambda.
                    if (name.equals("value")) {
                        Object[] value = (Object[]) m.invoke(this.annotation);
                        if (value.length != 0) {
                            // Both arrays are sized to the subtype count and replace earlier ones;
                            // processJacksonJsonSubTypesType then gets each entry with its index,
                            // so three subtypes are handed over as indexes 0, 1 and 2 in order.
                            this.beanInfo.seeAlso = new Class[value.length];
                            this.beanInfo.seeAlsoNames = new String[value.length];
                            for (int i = 0; i < value.length; i++) {
                                BeanUtils.processJacksonJsonSubTypesType(this.beanInfo, i, (Annotation) value[i]);
                            }
                        }
                    }
                    return;
                case 7:
                    // ReaderAnnotationProcessor's JsonTypeInfo lambda.
                    if (name.equals("property")) {
                        String value = (String) m.invoke(this.annotation);
                        if (!value.isEmpty()) {
                            // A non-empty property becomes the type key and turns on
                            // SupportAutoType for reading; an empty one changes nothing.
                            this.beanInfo.typeKey = value;
                            this.beanInfo.readerFeatures |= JSONReader.Feature.SupportAutoType.mask;
                        }
                    }
                    return;
                case 8:
                    // WriterAnnotationProcessor's getBeanInfo lambda.
                    BeanUtils.processJSONType1x(this.beanInfo, this.annotation, m);
                    return;
                case 9:
                    // WriterAnnotationProcessor's JsonSubTypes lambda.
                    if (name.equals("value")) {
                        // Unlike kind 6, the whole array is cast to Annotation[] at once rather
                        // than each element.
                        Annotation[] value = (Annotation[]) m.invoke(this.annotation);
                        if (value.length != 0) {
                            this.beanInfo.seeAlso = new Class[value.length];
                            this.beanInfo.seeAlsoNames = new String[value.length];
                            for (int i = 0; i < value.length; i++) {
                                BeanUtils.processJacksonJsonSubTypesType(this.beanInfo, i, value[i]);
                            }
                        }
                    }
                    return;
                case 10:
                    // WriterAnnotationProcessor's JsonTypeInfo lambda.
                    if (name.equals("property")) {
                        String value = (String) m.invoke(this.annotation);
                        if (!value.isEmpty()) {
                            // The writer counterpart of kind 7: the same key, but WriteClassName
                            // is OR-ed into writerFeatures.
                            this.beanInfo.typeKey = value;
                            this.beanInfo.writerFeatures |= JSONWriter.Feature.WriteClassName.mask;
                        }
                    }
                    return;
                case 11:
                    // WriterAnnotationProcessor's JsonPropertyOrder lambda.
                    if (name.equals("value")) {
                        String[] value = (String[]) m.invoke(this.annotation);
                        if (value.length != 0) {
                            // The array itself is stored, so later changes to it show in orders.
                            this.beanInfo.orders = value;
                        }
                    }
                    return;
                default:
                    // WriterAnnotationProcessor's JsonIgnoreProperties lambda.
                    if (name.equals("value")) {
                        String[] value = (String[]) m.invoke(this.annotation);
                        if (value.length != 0) {
                            this.beanInfo.ignores = value;
                        }
                    }
                    return;
            }
        } catch (Throwable ignored) {
            // ignored, as the library does
        }
    }
}
