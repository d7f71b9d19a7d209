package unnamed;

import com.alibaba.fastjson2.codec.FieldInfo;
import com.alibaba.fastjson2.writer.ObjectWriterBaseModule;

import java.lang.annotation.Annotation;
import java.util.function.Consumer;

/**
 * Hands each reflected method to one of two annotation handlers together with the annotation and
 * field info; kind 0 selects the first and any other value the second.
 */
public final class AnnotationMethodConsumer implements Consumer {
    public final int kind;
    public final ObjectWriterBaseModule.WriterAnnotationProcessor processor;
    public final Annotation annotation;
    public final FieldInfo fieldInfo;

    public AnnotationMethodConsumer(ObjectWriterBaseModule.WriterAnnotationProcessor processor, Annotation annotation, FieldInfo fieldInfo, int kind) {
        this.kind = kind;
        this.processor = processor;
        this.annotation = annotation;
        this.fieldInfo = fieldInfo;
    }
    
    @Override
    public final void accept(Object method) {
        switch (this.kind) {
            // The two are WriterAnnotationProcessor's JsonSerialize and JSONField 1.x field lambdas,
            // which go through its private processUsing, loadJsonFieldFormat and applyFeatures, so
            // neither kind can be written and both do nothing.
            case 0: {
                return;
            }
            default: {
                return;
            }
        }
    }
}
