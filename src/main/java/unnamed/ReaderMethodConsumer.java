package unnamed;

import com.alibaba.fastjson2.codec.BeanInfo;
import com.alibaba.fastjson2.reader.ObjectReaderBaseModule;

import java.lang.annotation.Annotation;
import java.util.function.Consumer;

/**
 * Consumer applied to reflected methods; kind selects which processor routine receives the
 * annotation, bean info and method.
 */
public final class ReaderMethodConsumer implements Consumer {
    public final ObjectReaderBaseModule.ReaderAnnotationProcessor processor;
    public final Annotation annotation;
    public final BeanInfo beanInfo;
    public final int kind;

    public ReaderMethodConsumer(ObjectReaderBaseModule.ReaderAnnotationProcessor self, Annotation annotation, BeanInfo beanInfo, int kind) {
        this.kind = kind;
        this.processor = self;
        this.annotation = annotation;
        this.beanInfo = beanInfo;
    }

    @Override
    public final void accept(Object method) {
        switch (this.kind) {
            // The two are ReaderAnnotationProcessor's JsonDeserializer and JSONType 1.x bean lambdas,
            // which go through its private processUsing and processSeeAlsoAnnotation, so neither
            // kind can be written and both do nothing.
            case 0:
                break;
            // Every kind except 0 lands in this branch.
            default:
                break;
        }
    }
}
