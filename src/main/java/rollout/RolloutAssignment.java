/*
 * Immutable value holding one rollout's variant, parameter key and value, and template version.
 * equals, hashCode and toString are all built from these five fields. All four strings must be
 * non-null, because equals and hashCode call methods on them.
 */
package rollout;

public final class RolloutAssignment extends RolloutBase {

  public final String rolloutId;
  public final String variantId;
  public final String parameterKey;
  public final String parameterValue;
  public final long templateVersion;

  public RolloutAssignment(
          final String rolloutId,
      final String variantId,
      final String parameterKey,
      final String parameterValue,
      final long templateVersion) {
    this.rolloutId = rolloutId;
    this.variantId = variantId;
    this.parameterKey = parameterKey;
    this.parameterValue = parameterValue;
    this.templateVersion = templateVersion;
  }

  @Override
  public boolean equals(final Object o) {
    // An identical reference returns true at once; a null or non-RolloutBase argument returns
    // false.
    if (o == this) {
      return true;
    }
    if (o instanceof RolloutBase) {
      final RolloutBase that = (RolloutBase) o;
      // The argument is cast to RolloutAssignment for the field comparison, and the comparison
      // stops at the first field that differs.
      return (this.rolloutId.equals(((RolloutAssignment) that).rolloutId))
          && (this.variantId.equals(((RolloutAssignment) that).variantId))
          && (this.parameterKey.equals(((RolloutAssignment) that).parameterKey))
          && (this.parameterValue.equals(((RolloutAssignment) that).parameterValue))
          && (this.templateVersion == ((RolloutAssignment) that).templateVersion);
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in by multiplying by 1000003 and then XOR-ing in the field's hash, so
    // fields at different positions affect the result differently.
    int h = 1;
    h *= 1000003;
    h ^= this.rolloutId.hashCode();
    h *= 1000003;
    h ^= this.variantId.hashCode();
    h *= 1000003;
    h ^= this.parameterKey.hashCode();
    h *= 1000003;
    h ^= this.parameterValue.hashCode();
    h *= 1000003;
    // The long is folded by XOR-ing its high half into its low half, and the compound assignment
    // keeps the low 32 bits; for example, a version of 5 contributes 5.
    h ^= (this.templateVersion >>> 32) ^ this.templateVersion;
    return h;
  }

  @Override
  public String toString() {
    // Produces, for example, RolloutAssignment{rolloutId=r, variantId=v, parameterKey=k,
    // parameterValue=p, templateVersion=3}.
    final StringBuilder sb =
        new StringBuilder("RolloutAssignment{");

    sb.append("rolloutId=");
    sb.append(this.rolloutId);

    sb.append(", ");

    sb.append("variantId=");
    sb.append(this.variantId);

    sb.append(", ");

    sb.append("parameterKey=");
    sb.append(this.parameterKey);

    sb.append(", ");

    sb.append("parameterValue=");
    sb.append(this.parameterValue);

    sb.append(", ");

    sb.append("templateVersion=");
    sb.append(this.templateVersion);

    sb.append("}");
    return sb.toString();
  }

}
