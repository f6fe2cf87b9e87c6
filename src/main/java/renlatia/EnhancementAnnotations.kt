/*
 * Holds two shared EnhancedAnnotations instances, one for enhanced nullability and one for
 * enhanced mutability.
 */
package renlatia

import annotationnames.AnnotationNames
import enhancement.EnhancedAnnotations

object EnhancementAnnotations {
    val enhancedNullability = EnhancedAnnotations(AnnotationNames.ENHANCED_NULLABILITY_ANNOTATION)

    val enhancedMutability = EnhancedAnnotations(AnnotationNames.ENHANCED_MUTABILITY_ANNOTATION)
}
