package edu.dalvotix.oa.plus.ticket.model;

import e2.c_2;

import java.io.Serializable;
import java.util.List;

/**
 * Category with its subtypes.
 */
public class CategoryDto
    implements Serializable {
  @c_2(value = "overall")
  public String overall;
  @c_2(value = "name")
  public String name;
  @c_2(value = "subtypes")
  public List<SubtypeDto> subtypes;

}
