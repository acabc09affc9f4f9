/*
 * Stand-in for the basedata service's teacher query (API type of an outside service).
 */
package com.drarara.basedata.dto;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class TeacherStudentDTO implements Serializable {
	private static final long serialVersionUID = 1L;

	private String college;
	private List<Long> deptIds;
	private String queryKey;
}
